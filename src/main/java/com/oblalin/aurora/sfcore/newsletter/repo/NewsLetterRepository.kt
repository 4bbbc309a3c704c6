/*
 * Fetches newsletter data and sends polling requests through the REST service, and keeps
 * newsletter polling rows in the local Room database. The two network methods return cold flows:
 * each emits one parsed Resource when collected, and any exception becomes a Resource.Error
 * instead. The database methods share one table that addNewsletterDataToDb fills, and that
 * getNewsletterDataFromDb reads and then empties.
 */
package com.oblalin.aurora.sfcore.newsletter.repo

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.NewsletterPollingData
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.newsletter.models.Result
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import com.oblalin.aurora.sfcore.utils.CollectionsUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class NewsLetterRepository : KotlinBaseRepository() {


    companion object {

        private var newsLetterRepository: NewsLetterRepository? = null

        /**
         * Creates the shared instance on the first call and returns that same instance on later
         * calls.
         */
        fun getInstance(): NewsLetterRepository? {
            if (newsLetterRepository == null) {
                if (newsLetterRepository == null)
                    newsLetterRepository = NewsLetterRepository()
            }
            return newsLetterRepository
        }
    }

    fun getNewsLetterData(id: String): Flow<Resource<BaseResponse<Result>>> {
        return flow {

            // The request runs only when the flow is collected, and again on each new collection.
            emit(parseResponse(restService.getNewsLetter(id)))

        }.catch {
            // Any exception thrown upstream, from the request or from parsing, becomes one Error
            // emission, so the collector never sees the exception.
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }

    fun newsLetterPolling(id: WeakHashMap<String, Any>): Flow<Resource<BaseResponse<String>>> {
        return flow {

            emit(parseResponse(restService.getNewsletterPolling(id)))

        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }

    // Stored rows are cleared once they have been read.
    fun getNewsletterDataFromDb(): Resource<MutableList<NewsletterPollingData>> {
        val list = AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.getNewsletterDataRows()
        if (CollectionsUtils.isEmpty(list))
            // An empty or null result returns NoData and leaves the table as it is.
            return Resource.NoData()

        // The table is cleared before returning, so a second call returns NoData until new rows
        // are inserted.
        deleteNewsletterData()
        return Resource.Success(list)
    }

    fun deleteNewsletterData() {
        try {
            AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.deleteNewsletterPollingTable()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    suspend fun addNewsletterDataToDb(data: NewsletterPollingData) {
        try {
            AppDatabase.getDatabase(simpplr.getInstance()).dbQueriesDao.insertNewsletterPollingData(data)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }
}
