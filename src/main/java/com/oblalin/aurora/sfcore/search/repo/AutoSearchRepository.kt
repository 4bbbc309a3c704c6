/*
 * Supplies the search screen's data as flows of Resource values. One method wraps a remote search
 * call, three pass on Room DAO query flows, and one suspending method inserts a recent-search row.
 * The list flows emit NoData for an empty list and Success otherwise. Failures inside any flow are
 * caught and emitted as Resource.Error instead of being thrown to the collector. Each database
 * method looks up the database through the application instance on every call.
 */
package com.oblalin.aurora.sfcore.search.repo

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import com.oblalin.aurora.sfcore.search.models.AutoSearchResult
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import com.oblalin.aurora.sfcore.utils.CollectionsUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AutoSearchRepository :KotlinBaseRepository(){

    fun getSearchResult(query: String): Flow<Resource<BaseResponse<ArrayList<AutoSearchResult>>>> {
        return flow {
            // This flow emits exactly one value and then completes.
            emit(parseResponse(restService.getExternalSearchResults(query)))
        }.catch {
            // catch only sees failures from upstream, meaning the service call or parseResponse;
            // exceptions thrown by the downstream collector are not turned into Error here.
            emit(Resource.Error(message = "error", throwable = getThrowable(it)))
        }
    }

     fun getRecentSearch(limit: Int): Flow<Resource<List<Recent_search>>> {
         return flow {
             val recentSearch = AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.getAllRecentSearch(limit)
            // Every list the DAO flow emits is forwarded, so this flow stays open as long as that
            // one does.
            recentSearch.collect {
                if (CollectionsUtils.isEmpty(it)) {
                    emit(Resource.NoData())
                } else {
                    emit(Resource.Success(it))
                }
            }
        }.catch {
            // Only the exception's cause is passed on, so an exception with no cause yields an
            // Error whose throwable is null.
            emit(Resource.Error(throwable = it.cause))
        }
    }


     fun getPopularSearch(): Flow<Resource<List<String>>> {
        return flow {
            val popularSearch = AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.getPopularSearchResults()
            popularSearch.collect {
                if (CollectionsUtils.isEmpty(it)) {
                    emit(Resource.NoData())
                } else {
                    emit(Resource.Success(it))
                }
            }
        }.catch {
            emit(Resource.Error(throwable = it.cause))
        }
    }

    suspend fun saveRecentSearch(recentSearch: Recent_search) {
        try {
            AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.insertRecentSearch(recentSearch)
        } catch (e: NullPointerException) {
            e.printStackTrace()

        }
    }

    fun getOfflinePeopleData(query: String): Flow<Resource<List<People>>> {
        return flow {
            AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.getPeopleSearchOffline(query).collect {
                // Same empty-to-NoData mapping as the other DAO flows, written as one expression.
                emit(if (CollectionsUtils.isEmpty(it)) Resource.NoData() else Resource.Success(it))
            }
        }.catch {
            emit(Resource.Error(throwable = it.cause))
        }
    }
}
