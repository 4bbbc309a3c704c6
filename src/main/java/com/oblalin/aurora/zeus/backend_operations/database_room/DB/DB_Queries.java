/*
 * Declares the data-access operations that AppDatabase.getDao hands out: inserts, lookups and
 * deletes for cached home data, people, recent and popular searches, mentions, topics, visited
 * sites, help feedback, review ratings and app config. Only signatures appear here; the queries
 * behind them come from the implementing class. Several operations come in overloads, some taking
 * a prebuilt SupportSQLiteQuery so the caller assembles the SQL at runtime.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentTopics;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.zeus.help.model.HelpFeedback;
import com.oblalin.aurora.zeus.help.model.ReviewRating;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public abstract interface DB_Queries {
    void insertHelpFeedback(HelpFeedback helpFeedback);

    void insertCachingData(HomeCaching homeData);

    void insertFileSearch(FileAttachmentRecentSearches fileAttachment);

    void insertRecentSearch(Recent_search result);

    void insertRecentSearchPeopleTab(PeopleTabModel result);

    void insertRecentMentions(RecentMentions result);

    void insertRecentTopics(RecentTopics topic);

    /**
     * Takes a whole list of people, unlike the single-row inserts around it.
     */
    void insertPeople(List<People> people);

    void insertRecentVisitedSites(Latest people);

    void insertAllMentions(List<RecentMentions> mentions);

    List<RecentMentions> getAllMentions(int limitVal);

    List<People> getAllPeople();

    List<String> getPopularSearchResults();

    List<People> getPeopleSearchOffline(String searchText);

    /**
     * Takes the row limit as a String but offset and sort as ints; the overload below takes a
     * whole prebuilt query instead.
     */
    List<People> getPeopleForPeopleTabOffline(String limit, int offset, int sort);

    List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query);

    People getpeopleOfflineById(String sId);

    List<PeopleTabModel> getPeopleRecentSearch();

    List<RecentMentions> getAllMentionsSuggestions(int title);

    List<RecentTopics> getAllTopics(int title);

    List<Recent_search> getAllRecentSearch(int limit);

    List<FileAttachmentRecentSearches> getFileSearches(int limit);

    String getCachingData(String nodeName);

    int getNumberOfPeopleRows();

    /**
     * Both raw-query methods take their SQL from the caller; this one returns a single String
     * value and the next an int.
     */
    String selectAppConfig(SupportSQLiteQuery query);

    int updateOrInsertAppConfig(SupportSQLiteQuery query);

    void insertAppConfig(AppConfigTable appConfigTable);

    AppConfigTable getAppconfigData();

    void deleteCachingList(String key);

    void deleteCachingListAll();


    /**
     * Single-object counterpart to insertPeople, for one People row.
     */
    void updateOrInsertPeople(People peopleOfflineCalssMapper);

    void updatePeopleProfilePic(String peopleId, String profilePicUrl);

    void deletePeopleById(String peopleId);

    String getAppConfigRoom(String hostName, int type);

    void deletePeopleList();

    void deleteRecentMention();

    void deleteExistingMention(String masterNo);

    void deleteCachedTopic(String masterNo);

    void deleteRecentSearches();

    void deleteFileSearches();

    void deletePeopleRecentSearches();

    void deletePopularSearches();

    void deleteRecentTopics();

    void deleteCachedMention(String masterNo);

    void insertPopularSearch(List<PopularSearchResult> popularSearchResultList);

    void insertReviewRating(ReviewRating reviewRating);

    int getPeopleCountInDb();

    /**
     * Unlike the no-argument version, the count query text comes from the caller as a String.
     */
    int getPeopleCountInDb(String peopleCountInDbQry);

    void deleteRecentVisitedSite(String sSite);

    List<Latest> getRecentlyVisitedSites(int perPageOfEvents);

    HelpFeedback fetchHelpFeedback();

    ReviewRating fetchReviewRating();

    void deleteReviewRating();

    /**
     * The three updateReviewRating overloads differ only by parameter type, int, boolean or
     * String, so the argument's static type picks which update runs.
     */
    void updateReviewRating(int reviewRatingNew);

    void updateReviewRating(boolean isFeedbackNew);

    void deleteHelpFeedback();

    void updateReviewRating(String replace);
}
