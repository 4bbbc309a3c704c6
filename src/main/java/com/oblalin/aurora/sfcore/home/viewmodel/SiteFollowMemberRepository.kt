/*
 * Singleton repository that passes site membership actions directly to restInterface and returns
 * its Observables unchanged. Unlike HomeRepository, it does not inspect status or map errors, so
 * failures reach subscribers exactly as the REST layer reports them.
 */
package com.oblalin.aurora.sfcore.home.viewmodel

import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow
import com.oblalin.aurora.sfcore.repository.BaseRepository

import io.reactivex.Observable

import org.json.JSONObject

import java.util.WeakHashMap

open class SiteFollowMemberRepository private constructor() : BaseRepository() {


    /**
     * queryMap is passed through as is, while dataMap is serialised into a JSON string body.
     */
    fun becomeMember(queryMap: WeakHashMap<String, Any>, dataMap: WeakHashMap<String, Any>): Observable<Follow> {
        return restInterface.becomeMember(queryMap, JSONObject(dataMap).toString())
    }


    fun leaveSite(siteIdMap: WeakHashMap<String, Any>): Observable<Follow> {
        // The same map serves as both the query parameters and the JSON body.
        return restInterface.leaveSite(siteIdMap, JSONObject(siteIdMap).toString())
    }


    fun requestSiteMembership(siteIdMap: WeakHashMap<String, Any>): Observable<Follow> {
        // Sends only the query map, with no body.
        return restInterface.requestSiteMembership(siteIdMap)
    }


    companion object {
        private var siteRequestRepository: SiteFollowMemberRepository? = null
        val instance: SiteFollowMemberRepository
            get() {
                if (siteRequestRepository == null) {
                    // Takes the lock on the HomeRepository class, so this getter and that class's
                    // getter share one lock.
                    synchronized(HomeRepository::class.java) {
                        if (siteRequestRepository == null) {
                            siteRequestRepository = SiteFollowMemberRepository()
                        }
                    }
                }
                return siteRequestRepository!!
            }
    }
}
