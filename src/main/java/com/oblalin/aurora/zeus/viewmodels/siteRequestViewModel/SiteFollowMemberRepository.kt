/*
 * Exposes site membership endpoints as Observables returned directly from restInterface, with no
 * further handling. requestSiteMembership and becomeMember call the same endpoint, so they behave
 * the same. Callers get the single instance from getInstance, because the constructor is private.
 */
package com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel

import com.oblalin.aurora.zeus.home.viewmodel.HomeRepository
import com.oblalin.aurora.zeus.model.Profile.Follow_User.Follow
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable

open class SiteFollowMemberRepository private constructor() : BaseRepository() {
    fun requestSiteMembership(siteId: String): Observable<Follow> = restInterface.requestSiteMembership(siteId)

    fun becomeMember(siteId: String): Observable<Follow> = restInterface.requestSiteMembership(siteId)

    fun leaveSite(siteId: String): Observable<Follow> = restInterface.leaveSite(siteId)



    companion object {
        private var siteRequestRepository: SiteFollowMemberRepository? = null
        fun getInstance(): SiteFollowMemberRepository? {
            if (siteRequestRepository == null) {
                // The lock is HomeRepository's class object, so creating this instance waits on
                // any other code synchronized on that class.
                synchronized(HomeRepository::class.java) {
                    if (siteRequestRepository == null) {
                        siteRequestRepository = SiteFollowMemberRepository()
                    }
                }
            }
            return siteRequestRepository
        }
    }
}
