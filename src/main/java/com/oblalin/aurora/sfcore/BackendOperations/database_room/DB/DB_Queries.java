/*
 * Declares the Room queries the app runs against its local SQLite tables. Inserts replace a row on
 * a key conflict, reads are ordered by date, postion, name or itemOrder, and deletes and updates
 * match on an id, name, type or the fixed position 0. The app config, help feedback and review
 * rating reads, and every review rating update, select the row with position = 0, so those rows
 * must be stored with that position. updateOrInsertPeople is the only method with a body, and it
 * chains deletePeopleById and insertPeople in one transaction. People searches and counts take a
 * LIKE pattern that the caller builds, wildcards included.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.AppConfigTable;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.sfcore.help.model.HelpFeedback;
import com.oblalin.aurora.sfcore.help.model.ReviewRating;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;

import java.util.List;

/**
 * Data access for AppDatabase, obtained through getDao(): the people list for offline search,
 * recent searches, mentions and topics, visited sites, cached home data, the app config row and the
 * help and review-rating rows.
 */
@Dao
public interface DB_Queries {

    /**
     * A row that clashes on a key is replaced instead of failing. fetchHelpFeedback only finds
     * this row if it was stored with position 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHelpFeedback(HelpFeedback helpFeedback);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCachingData(HomeCaching homeData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFileSearch(FileAttachmentRecentSearches fileAttachment);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearch(Recent_search result);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearchPeopleTab(PeopleTabModel result);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentMentions(RecentMentions result);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentTopics(RecentTopics topic);

    /**
     * The whole list is written in one transaction, so one failing row undoes the batch. An empty
     * list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPeople(List<People> people);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentVisitedSites(Latest site);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllMentions(List<RecentMentions> mentions);

    /**
     * Newest first by date. Rows with a NULL date come last, because SQLite orders NULL below
     * every value. For example, limitVal 5 over 12 rows returns the 5 most recent.
     */
    @Query("SELECT * FROM RecentMentions ORDER BY date DESC LIMIT :limitVal")
    List<RecentMentions> getAllMentions(int limitVal);

    /**
     * Returns the same rows ordered by postion ascending instead of by date, so key order rather
     * than recency decides which come first.
     */
    @Query("SELECT * FROM RecentMentions ORDER BY postion ASC LIMIT :limitVal")
    List<RecentMentions> getAllMentionsSuggestions(int limitVal);

    @Query("SELECT * FROM RecentTopics ORDER BY date DESC LIMIT :limitVal")
    List<RecentTopics> getAllTopics(int limitVal);

    /**
     * searchText is the whole LIKE pattern. Pass "%an%" to match names containing "an"; a bare
     * "an" matches only a name equal to "an", ignoring ASCII case. A null pattern matches nothing.
     */
    @Query("SELECT * FROM People WHERE name LIKE :searchText ORDER BY name ASC")
    List<People> getPeopleSearchOffline(String searchText);

    /**
     * Runs a query the caller builds over People. Any People column the query leaves out keeps its
     * default in each returned object.
     */
    @RawQuery(observedEntities = People.class)
    List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query);

    /**
     * Returns alphabetical pages. For example, limit 20 with offset 40 returns the 41st to 60th
     * matching names.
     */
    @Query("SELECT * FROM People WHERE name LIKE :searchText ORDER BY name ASC LIMIT :limit OFFSET :offset")
    List<People> getPeopleForPeopleTabOffline(String searchText, int limit, int offset);

    /**
     * Returns null when no row has this peopleId.
     */
    @Query("SELECT * FROM People WHERE peopleId = :peopleId LIMIT 1")
    People getpeopleOfflineById(String peopleId);

    @Query("SELECT * FROM People WHERE sfUserId = :sfUserId LIMIT 1")
    People getpeopleOfflineByUserId(String sfUserId);

    @Query("SELECT * FROM PeopleTabModel ORDER BY date DESC")
    List<PeopleTabModel> getPeopleRecentSearch();

    @Query("SELECT * FROM Recent_search ORDER BY date DESC LIMIT :limit")
    List<Recent_search> getAllRecentSearch(int limit);

    @Query("SELECT * FROM FileAttachmentRecentSearches ORDER BY postion DESC LIMIT :limit")
    List<FileAttachmentRecentSearches> getFileSearches(int limit);

    /**
     * Returns only the dataJson text of the row whose type matches. It returns null both when no
     * row matches and when that row's dataJson is NULL.
     */
    @Query("SELECT dataJson FROM HomeCaching WHERE type = :nodeName LIMIT 1")
    String getCachingData(String nodeName);

    @Query("SELECT COUNT(*) FROM People")
    int getNumberOfPeopleRows();

    /**
     * Returns the first column of the first row of the caller's query as text, or null.
     */
    @RawQuery
    String selectAppConfig(SupportSQLiteQuery query);

    /**
     * Runs the given query on the read path and maps its first row to AppConfigTable. Returns null
     * when the query yields no row.
     */
    @RawQuery
    AppConfigTable updateOrInsertAppConfig(SupportSQLiteQuery query);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppConfig(AppConfigTable appConfigTable);

    /**
     * Returns null until insertAppConfig has stored a row with position 0.
     */
    @Query("SELECT * FROM AppConfigTable WHERE position = 0")
    AppConfigTable getAppconfigData();

    @Query("DELETE FROM HomeCaching WHERE type = :key")
    void deleteCachingList(String key);

    /**
     * A person is kept once: the stored row with the same peopleId goes, then this one is
     * stored.
     */
    @Transaction
    default void updateOrInsertPeople(People people) {
        // The delete runs first, so an older row with this peopleId goes even when it does not
        // clash with the new row on any key. If the insert then throws, the transaction restores
        // the deleted row.
        deletePeopleById(people.getPeopleId());
        insertPeople(java.util.Collections.singletonList(people));
    }

    /**
     * Changes only mediumPhotoUrl. A peopleId with no row changes nothing.
     */
    @Query("UPDATE People SET mediumPhotoUrl = :profilePicUrl WHERE peopleId = :peopleId")
    void updatePeopleProfilePic(String peopleId, String profilePicUrl);

    @Query("DELETE FROM People WHERE peopleId = :peopleId")
    void deletePeopleById(String peopleId);

    @Query("DELETE FROM People")
    void deletePeopleList();

    @Query("DELETE FROM RecentMentions")
    void deleteRecentMention();

    /**
     * Removes every topic with exactly this name, not just one.
     */
    @Query("DELETE FROM RecentTopics WHERE name = :name")
    void deleteCachedTopic(String name);

    @Query("DELETE FROM PeopleTabModel")
    void deletePeopleRecentSearches();

    @Query("SELECT name FROM PopularSearchResult ORDER BY postion ASC")
    List<String> getPopularSearchResults();

    @Query("DELETE FROM PopularSearchResult")
    void deletePopularSearches();

    /**
     * Removes every mention carrying this userId.
     */
    @Query("DELETE FROM RecentMentions WHERE userId = :userId")
    void deleteCachedMention(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPopularSearch(List<PopularSearchResult> popularSearchResultList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReviewRating(ReviewRating reviewRating);

    @Query("SELECT COUNT(*) FROM People WHERE name LIKE :searchText")
    int getPeopleCountInDb(String searchText);

    @Query("DELETE FROM Latest WHERE siteId = :siteId")
    void deleteRecentVisitedSite(String siteId);

    @Query("SELECT * FROM Latest ORDER BY date DESC LIMIT :limit")
    List<Latest> getRecentlyVisitedSites(int limit);

    @Query("SELECT * FROM HelpFeedback WHERE position = 0")
    HelpFeedback fetchHelpFeedback();

    @Query("SELECT * FROM ReviewRating WHERE position = 0")
    ReviewRating fetchReviewRating();

    @Query("DELETE FROM ReviewRating")
    void deleteReviewRating();

    /**
     * Each of the three updateReviewRating overloads sets one column of the row at position 0. If
     * that row is absent they change nothing, so insertReviewRating has to run first.
     */
    @Query("UPDATE ReviewRating SET shownCount = :shownCount WHERE position = 0")
    void updateReviewRating(int shownCount);

    /**
     * Stores true as 1 and false as 0 in the alreadyRated column.
     */
    @Query("UPDATE ReviewRating SET alreadyRated = :alreadyRated WHERE position = 0")
    void updateReviewRating(boolean alreadyRated);

    @Query("DELETE FROM HelpFeedback")
    void deleteHelpFeedback();

    @Query("UPDATE ReviewRating SET LastShownDate = :lastShownDate WHERE position = 0")
    void updateReviewRating(String lastShownDate);

    @Query("SELECT email FROM People WHERE peopleId = :peopleId LIMIT 1")
    String getUserEmail(String peopleId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCustomFilterTable(List<CustomFilterTable> customFilterTableList);

    @Query("DELETE FROM CustomFilterTable")
    void deleteCustomFilterTable();

    /**
     * Ordered by itemOrder ascending. Rows that share an itemOrder come back in whatever order
     * SQLite reaches them.
     */
    @Query("SELECT * FROM CustomFilterTable ORDER BY itemOrder ASC")
    List<CustomFilterTable> getCustomPeopleAttibute();
}
