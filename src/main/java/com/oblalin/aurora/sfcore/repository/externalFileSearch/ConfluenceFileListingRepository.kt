/*
 * Wraps the Confluence file search request in a cold Observable. Each subscription enqueues one
 * call whose ConfluenceFileListingCallback feeds that subscription's emitter. A companion getter
 * hands out one shared instance.
 */
package com.oblalin.aurora.sfcore.repository.externalFileSearch

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.Observable

open class ConfluenceFileListingRepository: BaseRepository() {
    fun fectchConfluenceFileListing(searchString: String): Observable<SimpplrModel> {

        // If restInterface or the returned call is null, nothing is enqueued and this Observable
        // never emits.
        return Observable.create<SimpplrModel> { subscriber ->
            restInterface?.getGlobalSearchResultsConfluenceFiles(searchString)?.enqueue(ConfluenceFileListingCallback(subscriber,this))

        }
    }

    companion object {
        private var confluenceFileListingRepository: ConfluenceFileListingRepository? = null
        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun getInstance(): ConfluenceFileListingRepository? {
            if (confluenceFileListingRepository == null &&confluenceFileListingRepository == null) {
                confluenceFileListingRepository = ConfluenceFileListingRepository()
            }
            return confluenceFileListingRepository
        }
    }
}
