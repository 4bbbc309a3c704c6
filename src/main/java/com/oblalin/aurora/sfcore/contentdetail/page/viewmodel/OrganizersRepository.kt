/*
 * Serves attendance and event organiser requests for the detail page through one lazily created
 * shared instance. Each request hands the REST interface the same map twice, once as given and
 * once serialized to a JSON string.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.sfcore.repository.BaseRepository

import io.reactivex.Observable

import org.json.JSONObject

/*
 * Add any page specific DAO methods in this class as per your
 * requirement.
 */
open class OrganizersRepository private constructor() : BaseRepository() {

    fun getAttending(mapData: MutableMap<String, Any>): Observable<AttendingData>{
        // The JSON string is built from the same map, so the query fields and the body carry
        // identical keys and values.
        return restInterface.getAttendingdata(mapData, JSONObject(mapData).toString() )
    }

    fun getOrganizersList(mapData: MutableMap<String, Any>): Observable<AttendingData>{
        return restInterface.getEventOrganisorData(mapData, JSONObject(mapData).toString() )
    }

    companion object {
        private var pageRepository: OrganizersRepository? = null

        val instance: OrganizersRepository
            get() {
                // The first check skips locking once the instance exists. The second check, inside
                // the lock, stops two threads that both saw null from each creating an instance.
                if (pageRepository == null) {
                    synchronized(OrganizersRepository::class.java) {
                        if (pageRepository == null) {
                            pageRepository = OrganizersRepository()
                        }
                    }
                }
                return pageRepository!!
            }
    }
}
