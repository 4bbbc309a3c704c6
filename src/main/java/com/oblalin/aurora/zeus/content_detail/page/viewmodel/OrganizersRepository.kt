/*
 * Gives one lazily created shared repository whose two calls pass a paging query map to the
 * inherited REST interface and return each response as an RxJava Observable of AttendingData.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.zeus.repository.BaseRepository
import io.reactivex.Observable
import org.json.JSONObject

open class OrganizersRepository private constructor(): BaseRepository() {
    companion object {
        private var pageRepository: OrganizersRepository? = null
        val instance: OrganizersRepository?
            get() {
                // The outer check skips the lock once the instance exists, and the inner check
                // under the class lock stops two threads that both saw null from each creating
                // one.
                if (pageRepository == null) {
                    synchronized(OrganizersRepository::class.java) {
                        if (pageRepository == null) {
                            pageRepository = OrganizersRepository()
                        }
                    }
                }
                return pageRepository
            }
    }
    fun getAttending(contentId:String, mapData: Map<String, Any>): Observable<AttendingData> {
        return restInterface.getAttendingList(contentId,mapData)
    }
    fun getOrganizersList(mapData: Map<String, Any>): Observable<AttendingData> {
        // The same map goes out twice, once as a map and once serialized by JSONObject into a JSON
        // string.
        return restInterface.getEventOrganisorData(mapData, JSONObject(mapData).toString())
    }
}
