/*
 * Singleton repository that wraps two favourite-sites REST calls in Observables. Each call is
 * enqueued on subscription, and a callback class forwards the response into that subscription's
 * emitter.
 */
package com.oblalin.aurora.sfcore.favourites.sites.reprository

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.repository.BaseRepository

import io.reactivex.Observable

open class FavouriteSitesRepository private constructor() : BaseRepository() {

    /**
     * If restInterface is null, the safe call skips enqueue and the Observable emits nothing. A
     * new request is made for every subscriber.
     */
    fun getFavrioutData(data: String): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { emitter ->
            restInterface?.getFavriouteData_firstTime(data)?.enqueue(FavouriteSitesListingCallback(emitter, this))
        }
    }

    fun updateFavrioute(hashMap: Map<String, Any>): Observable<SimpplrModel> {
        return Observable.create<SimpplrModel> { emitter ->
            restInterface?.updateFavrioute(hashMap)?.enqueue(FavouriteSitesUpdateCallback(emitter, this))
        }
    }

    companion object {
        private var favouriteContentRepository: FavouriteSitesRepository? = null


        /**
         * The first caller creates the instance inside the lock, and later calls return that same
         * object; the private constructor leaves this as the only way to get one.
         */
        fun getInstance(): FavouriteSitesRepository? {
            if (favouriteContentRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (favouriteContentRepository == null) {
                        favouriteContentRepository = FavouriteSitesRepository()
                    }
                }
            }
            return favouriteContentRepository
        }
    }
}
