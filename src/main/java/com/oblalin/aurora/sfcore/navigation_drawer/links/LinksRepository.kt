/*
 * Fetches links through restService as a cold Flow that emits one Resource: the parsed response on
 * success, or a Resource.Error carrying the throwable when the request or parsing throws. The
 * companion creates one shared instance lazily with double-checked locking.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.links.models.LinkData
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

open class LinksRepository private constructor() : BaseRepository() {


    /**
     * Nothing runs until the flow is collected, and each collection makes a new request.
     */
    fun getLinks(map: String): Flow<Resource<BaseResponse<LinkData>>> {
        return flow {
            val respnse = restService.getLinks(map)
            emit(parseResponse(respnse))
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }

    companion object {

        private var launchpadRepository: LinksRepository? = null
        val instance: LinksRepository?
            get() {
                if (launchpadRepository == null) {
                    synchronized(LinksRepository::class.java) {
                        if (launchpadRepository == null) {
                            launchpadRepository = LinksRepository()
                        }
                    }
                }
                return launchpadRepository
            }
    }
}
