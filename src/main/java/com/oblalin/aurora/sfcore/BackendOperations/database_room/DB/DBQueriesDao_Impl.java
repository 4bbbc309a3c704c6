/*
 * Runs the search and newsletter-polling statements against the Room database it is given. Inserts
 * go through two insertion adapters that bind each entity field to a numbered placeholder, and
 * wiping the table reuses one shared statement. Reads map cursor rows back to entities through
 * three private converters. Inserts are suspending and run inside a transaction. The People,
 * popular-search and recent-search reads return Flows that Room runs again whenever their named
 * table changes. The newsletter read and the delete block the calling thread. Dates and cover
 * images pass through two converter objects that the class creates itself.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CoverImageDataConverter;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.NewsletterPollingData;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CoverImageFile;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.Converters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBQueriesDao_Impl implements DBQueriesDao {
  // Every statement, transaction and Flow here goes through this one database.
  private final RoomDatabase __db;

  // Holds the insert SQL and the field binding for Recent_search rows; Room reuses its compiled
  // statement across inserts.
  private final EntityInsertionAdapter<Recent_search> __insertionAdapterOfRecent_search;

  private final EntityInsertionAdapter<NewsletterPollingData> __insertionAdapterOfNewsletterPollingData;

  // One compiled delete statement, shared across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsletterPollingTable;

  // Turns Recent_search dates into a Long on write and back into a Date on read.
  private final Converters __converters = new Converters();

  // Turns the stored cover-image text into a CoverImageFile when People rows are read.
  private final CoverImageDataConverter __coverImageDataConverter = new CoverImageDataConverter();

  // Only builds the adapters and the shared statement. No SQL runs until one of the methods below
  // is called.
  public DBQueriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecent_search = new EntityInsertionAdapter<Recent_search>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row that clashes with an existing row on a unique key replaces
        // it instead of failing the insert.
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
        // The Date is stored as whatever Long dateToTimestamp returns; a null result is stored as
        // NULL.
        final Long _tmp3 = __converters.dateToTimestamp(value.getDate());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp3);
        }
        if (value.getContentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentId());
        }
        // The boolean is stored as 1 or 0. The reader below treats any non-zero value as true.
        final int _tmp5 = value.isRecent_orlocal() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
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
    this.__insertionAdapterOfNewsletterPollingData = new EntityInsertionAdapter<NewsletterPollingData>(__db) {
      @Override
      public String createQuery() {
        // Same replace rule: a row that clashes on a unique key overwrites the stored row.
        return "INSERT OR REPLACE INTO `NewsletterPollingData` (`blockId`,`newsletterid`,`sessionId`,`createdAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsletterPollingData value) {
        if (value.getBlockId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBlockId());
        }
        if (value.getNewsletterid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsletterid());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteNewsletterPollingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is deleted.
        final String _query = "delete from newsletterpollingdata ";
        return _query;
      }
    };
  }

  @Override
  public Object insertRecentSearch(final Recent_search search,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable in its transaction context. The explicit begin,
    // mark-successful and end steps make the insert commit as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is never reached, so endTransaction
          // rolls back and the exception reaches the suspending caller.
          __insertionAdapterOfRecent_search.insert(search);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNewsletterPollingData(final NewsletterPollingData item,
      final Continuation<? super Unit> continuation) {
    // Works like insertRecentSearch: a failing insert is rolled back and its exception is rethrown
    // to the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewsletterPollingData.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteNewsletterPollingTable() {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it has to be handed back in the finally block so that
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsletterPollingTable.acquire();
    __db.beginTransaction();
    try {
      // The deleted row count is returned by the statement but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on success or failure alike.
      __preparedStmtOfDeleteNewsletterPollingTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<People>> getPeopleSearchOffline(final String searchText) {
    // Each field is matched as '%' || text || '%'. For example, "ann" matches a name "Joanna" or a
    // department "Planning", and SQLite's LIKE ignores ASCII case.
    final String _sql = "Select * from People where ( name LIKE '%' || ? || '%' or title LIKE '%' || ? || '%' or department LIKE '%' || ? || '%')";
    // The 3 is the number of placeholders, and each one receives the same searchText below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null searchText is bound as NULL in all three places. In SQLite, '%' || NULL || '%' is
    // NULL, so no row matches and the list is empty.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The false flag means the query does not run in a transaction. The table array tells Room
    // which table changes should trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"People"}, new Callable<List<People>>() {
      @Override
      public List<People> call() throws Exception {
        // The same bound statement is run again on every emission, which is why it is released in
        // finalize rather than after one query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list; an empty result gives an empty list, never null.
          final List<People> _result = new ArrayList<People>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final People _item;
            // Columns are matched by name, so SELECT * works even if the column order in the table
            // differs.
            _item = __entityCursorConverter_comoblalinaurorasfcoreBackendOperationsdatabase_roomTablesPeople(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> getPopularSearchResults() {
    // There is no ORDER BY, so which three rows come back, and in what order, is whatever SQLite
    // returns.
    final String _sql = "Select name from PopularSearchResult limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PopularSearchResult"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL name is kept as a null list item rather than skipped, so the list can hold
            // nulls.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Recent_search>> getAllRecentSearch(final int limit) {
    // Rows are sorted by the stored Long from dateToTimestamp, largest first. Rows with a NULL
    // date sort last in SQLite's descending order.
    final String _sql = "select * from Recent_search order by date DESC limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a value, not pasted into the SQL. For example, 5 gives at most five
    // rows, 0 gives an empty list, and a negative value removes SQLite's upper bound.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Recent_search"}, new Callable<List<Recent_search>>() {
      @Override
      public List<Recent_search> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Recent_search> _result = new ArrayList<Recent_search>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recent_search _item;
            _item = __entityCursorConverter_comoblalinaurorazeusbackend_operationsdatabase_roomTablesRecent_search(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NewsletterPollingData> getNewsletterDataRows() {
    final String _sql = "SELECT * FROM NewsletterPollingData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the delete, this read is not allowed from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NewsletterPollingData> _result = new ArrayList<NewsletterPollingData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsletterPollingData _item;
        _item = __entityCursorConverter_comoblalinaurorasfcoreBackendOperationsdatabase_roomTablesNewsletterPollingData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement runs only once, so it goes back to the pool here, together with the cursor.
      _statement.release();
    }
  }

  // Empty because both converters are created with new in this class, not supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a People from the current cursor row, one field at a time, through its setters. Only
  // the columns present in the cursor are set.
  private People __entityCursorConverter_comoblalinaurorasfcoreBackendOperationsdatabase_roomTablesPeople(Cursor cursor) {
    final People _entity;
    // getColumnIndex gives -1 for a column the query did not return. Each such field is skipped
    // and keeps whatever the new People holds.
    final int _cursorIndexOfPostion = CursorUtil.getColumnIndex(cursor, "postion");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(cursor, "street");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfSmallPhotoUrl = CursorUtil.getColumnIndex(cursor, "smallPhotoUrl");
    final int _cursorIndexOfSfUserId = CursorUtil.getColumnIndex(cursor, "sfUserId");
    final int _cursorIndexOfPhoneExtension = CursorUtil.getColumnIndex(cursor, "phoneExtension");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "peopleId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfMediumPhotoUrl = CursorUtil.getColumnIndex(cursor, "mediumPhotoUrl");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(cursor, "location");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(cursor, "isFollowing");
    final int _cursorIndexOfIsUnlistedManager = CursorUtil.getColumnIndex(cursor, "isUnlistedManager");
    final int _cursorIndexOfIsAppManager = CursorUtil.getColumnIndex(cursor, "isAppManager");
    final int _cursorIndexOfIsSysAdmin = CursorUtil.getColumnIndex(cursor, "isSysAdmin");
    final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndex(cursor, "isFavorited");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndex(cursor, "isActivated");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfDepartment = CursorUtil.getColumnIndex(cursor, "department");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfCanFollow = CursorUtil.getColumnIndex(cursor, "canFollow");
    final int _cursorIndexOfCanFavorite = CursorUtil.getColumnIndex(cursor, "canFavorite");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(cursor, "about");
    final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(cursor, "userType");
    final int _cursorIndexOfShowInSimpplr = CursorUtil.getColumnIndex(cursor, "showInSimpplr");
    final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndex(cursor, "segmentId");
    final int _cursorIndexOfVideoCallUsername = CursorUtil.getColumnIndex(cursor, "videoCallUsername");
    final int _cursorIndexOfVideoCallProvider = CursorUtil.getColumnIndex(cursor, "videoCallProvider");
    final int _cursorIndexOfCoverImageFile = CursorUtil.getColumnIndex(cursor, "coverImageFile");
    _entity = new People();
    // Int and boolean columns are read with getInt and no isNull check, unlike the string columns
    // below.
    if (_cursorIndexOfPostion != -1) {
      final int _tmpPostion;
      _tmpPostion = cursor.getInt(_cursorIndexOfPostion);
      _entity.setPostion(_tmpPostion);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      // For string columns, NULL is mapped to null explicitly instead of relying on what getString
      // returns.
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
    if (_cursorIndexOfSfUserId != -1) {
      final String _tmpSfUserId;
      if (cursor.isNull(_cursorIndexOfSfUserId)) {
        _tmpSfUserId = null;
      } else {
        _tmpSfUserId = cursor.getString(_cursorIndexOfSfUserId);
      }
      _entity.setSfUserId(_tmpSfUserId);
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
    if (_cursorIndexOfMediumPhotoUrl != -1) {
      final String _tmpMediumPhotoUrl;
      if (cursor.isNull(_cursorIndexOfMediumPhotoUrl)) {
        _tmpMediumPhotoUrl = null;
      } else {
        _tmpMediumPhotoUrl = cursor.getString(_cursorIndexOfMediumPhotoUrl);
      }
      _entity.setMediumPhotoUrl(_tmpMediumPhotoUrl);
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
      final boolean _tmpIsFollowing;
      // Any non-zero stored value becomes true, so 1, 2 or -1 all read as following.
      final int _tmp__tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
      _tmpIsFollowing = _tmp__tmpIsFollowing != 0;
      _entity.setIsFollowing(_tmpIsFollowing);
    }
    if (_cursorIndexOfIsUnlistedManager != -1) {
      final boolean _tmpIsUnlistedManager;
      final int _tmp__tmpIsUnlistedManager = cursor.getInt(_cursorIndexOfIsUnlistedManager);
      _tmpIsUnlistedManager = _tmp__tmpIsUnlistedManager != 0;
      _entity.setUnlistedManager(_tmpIsUnlistedManager);
    }
    if (_cursorIndexOfIsAppManager != -1) {
      final boolean _tmpIsAppManager;
      final int _tmp__tmpIsAppManager = cursor.getInt(_cursorIndexOfIsAppManager);
      _tmpIsAppManager = _tmp__tmpIsAppManager != 0;
      _entity.setAppManager(_tmpIsAppManager);
    }
    if (_cursorIndexOfIsSysAdmin != -1) {
      final boolean _tmpIsSysAdmin;
      final int _tmp__tmpIsSysAdmin = cursor.getInt(_cursorIndexOfIsSysAdmin);
      _tmpIsSysAdmin = _tmp__tmpIsSysAdmin != 0;
      _entity.setSysAdmin(_tmpIsSysAdmin);
    }
    if (_cursorIndexOfIsFavorited != -1) {
      final boolean _tmpIsFavorited;
      final int _tmp__tmpIsFavorited = cursor.getInt(_cursorIndexOfIsFavorited);
      _tmpIsFavorited = _tmp__tmpIsFavorited != 0;
      _entity.setIsFavorited(_tmpIsFavorited);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp__tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp__tmpIsDeleted != 0;
      _entity.setIsDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfIsActivated != -1) {
      final boolean _tmpIsActivated;
      final int _tmp__tmpIsActivated = cursor.getInt(_cursorIndexOfIsActivated);
      _tmpIsActivated = _tmp__tmpIsActivated != 0;
      _entity.setIsActivated(_tmpIsActivated);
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
    if (_cursorIndexOfDepartment != -1) {
      final String _tmpDepartment;
      if (cursor.isNull(_cursorIndexOfDepartment)) {
        _tmpDepartment = null;
      } else {
        _tmpDepartment = cursor.getString(_cursorIndexOfDepartment);
      }
      _entity.setDepartment(_tmpDepartment);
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
    if (_cursorIndexOfCanFollow != -1) {
      final boolean _tmpCanFollow;
      final int _tmp__tmpCanFollow = cursor.getInt(_cursorIndexOfCanFollow);
      _tmpCanFollow = _tmp__tmpCanFollow != 0;
      _entity.setCanFollow(_tmpCanFollow);
    }
    if (_cursorIndexOfCanFavorite != -1) {
      final boolean _tmpCanFavorite;
      final int _tmp__tmpCanFavorite = cursor.getInt(_cursorIndexOfCanFavorite);
      _tmpCanFavorite = _tmp__tmpCanFavorite != 0;
      _entity.setCanFavorite(_tmpCanFavorite);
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
    if (_cursorIndexOfUserType != -1) {
      final String _tmpUserType;
      if (cursor.isNull(_cursorIndexOfUserType)) {
        _tmpUserType = null;
      } else {
        _tmpUserType = cursor.getString(_cursorIndexOfUserType);
      }
      _entity.setUserType(_tmpUserType);
    }
    if (_cursorIndexOfShowInSimpplr != -1) {
      final String _tmpShowInSimpplr;
      if (cursor.isNull(_cursorIndexOfShowInSimpplr)) {
        _tmpShowInSimpplr = null;
      } else {
        _tmpShowInSimpplr = cursor.getString(_cursorIndexOfShowInSimpplr);
      }
      _entity.setShowInSimpplr(_tmpShowInSimpplr);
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
    if (_cursorIndexOfVideoCallUsername != -1) {
      final String _tmpVideoCallUsername;
      if (cursor.isNull(_cursorIndexOfVideoCallUsername)) {
        _tmpVideoCallUsername = null;
      } else {
        _tmpVideoCallUsername = cursor.getString(_cursorIndexOfVideoCallUsername);
      }
      _entity.setVideoCallUsername(_tmpVideoCallUsername);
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
    // The cover image is stored as text and rebuilt through the converter.
    if (_cursorIndexOfCoverImageFile != -1) {
      final CoverImageFile _tmpCoverImageFile;
      final String _tmp__tmpCoverImageFile;
      if (cursor.isNull(_cursorIndexOfCoverImageFile)) {
        _tmp__tmpCoverImageFile = null;
      } else {
        _tmp__tmpCoverImageFile = cursor.getString(_cursorIndexOfCoverImageFile);
      }
      // The stored text, or null for a NULL column, is passed to toCountryLangList, and its result
      // is set as the cover image.
      _tmpCoverImageFile = __coverImageDataConverter.toCountryLangList(_tmp__tmpCoverImageFile);
      _entity.setCoverImageFile(_tmpCoverImageFile);
    }
    // Returns a fresh People for each row; the caller collects one per moveToNext.
    return _entity;
  }

  // Mirrors the Recent_search insert binding in reverse: strings with NULL mapped to null, the
  // date through the converter, and the flag from an int.
  private Recent_search __entityCursorConverter_comoblalinaurorazeusbackend_operationsdatabase_roomTablesRecent_search(Cursor cursor) {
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
    // A NULL date column is passed to fromTimestamp as a null Long, never as 0.
    if (_cursorIndexOfDate != -1) {
      final Date _tmpDate;
      final Long _tmp__tmpDate;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmp__tmpDate = null;
      } else {
        _tmp__tmpDate = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __converters.fromTimestamp(_tmp__tmpDate);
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
    // Reads the 1 or 0 written by the insert adapter; any non-zero value becomes true.
    if (_cursorIndexOfIsRecent_orlocal != -1) {
      final boolean _tmpIsRecent_orlocal;
      final int _tmp__tmpIsRecent_orlocal = cursor.getInt(_cursorIndexOfIsRecent_orlocal);
      _tmpIsRecent_orlocal = _tmp__tmpIsRecent_orlocal != 0;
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

  // Unlike the other two row readers, this one first collects all four values and then passes them
  // to the constructor, because NewsletterPollingData is built through its constructor rather than
  // setters.
  private NewsletterPollingData __entityCursorConverter_comoblalinaurorasfcoreBackendOperationsdatabase_roomTablesNewsletterPollingData(Cursor cursor) {
    final NewsletterPollingData _entity;
    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndex(cursor, "blockId");
    final int _cursorIndexOfNewsletterid = CursorUtil.getColumnIndex(cursor, "newsletterid");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(cursor, "sessionId");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final String _tmpBlockId;
    // A missing column and a NULL value both give null, so the constructor always receives all
    // four arguments.
    if (_cursorIndexOfBlockId == -1) {
      _tmpBlockId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBlockId)) {
        _tmpBlockId = null;
      } else {
        _tmpBlockId = cursor.getString(_cursorIndexOfBlockId);
      }
    }
    final String _tmpNewsletterid;
    if (_cursorIndexOfNewsletterid == -1) {
      _tmpNewsletterid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNewsletterid)) {
        _tmpNewsletterid = null;
      } else {
        _tmpNewsletterid = cursor.getString(_cursorIndexOfNewsletterid);
      }
    }
    final String _tmpSessionId;
    if (_cursorIndexOfSessionId == -1) {
      _tmpSessionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSessionId)) {
        _tmpSessionId = null;
      } else {
        _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
      }
    }
    final String _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    // The argument order must stay blockId, newsletterid, sessionId, createdAt, matching the
    // insert adapter's placeholder order above.
    _entity = new NewsletterPollingData(_tmpBlockId, _tmpNewsletterid, _tmpSessionId, _tmpCreatedAt);
    return _entity;
  }
}
