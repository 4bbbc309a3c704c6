/*
 * Room DAO for an offline people search, popular and recent search terms, and a newsletter polling
 * table. The Flow queries emit again whenever their tables change. The suspend inserts run off the
 * caller's thread. The newsletter delete and select are plain blocking calls.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.NewsletterPollingData
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import kotlinx.coroutines.flow.Flow

@Dao
interface DBQueriesDao {
    /**
     * Substring match on name, title or department. Any '%' or '_' inside searchText also act as
     * wildcards. An empty searchText matches every row whose compared field is not null.
     */
    @Query("Select * from People where ( name LIKE '%' || :searchText || '%' or title LIKE '%' || :searchText || '%' or department LIKE '%' || :searchText || '%')")
    fun getPeopleSearchOffline(searchText: String): Flow<List<People>>

    /**
     * No ORDER BY, so which three names come back is left to SQLite.
     */
    @Query("Select name from PopularSearchResult limit 3")
    fun getPopularSearchResults(): Flow<List<String>>

    /**
     * Newest first by date, capped at limit rows.
     */
    @Query("select * from Recent_search order by date DESC limit :limit ")
    fun getAllRecentSearch(limit: Int): Flow<List<Recent_search>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearch(search: Recent_search)

    /**
     * Not suspend, so it blocks the caller, and Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Query("delete from newsletterpollingdata ")
    fun deleteNewsletterPollingTable()


    @Query("SELECT * FROM NewsletterPollingData")
    fun getNewsletterDataRows(): MutableList<NewsletterPollingData>

    /**
     * sessionId is the primary key, so a second item with the same sessionId overwrites the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsletterPollingData(item: NewsletterPollingData)
}
