/*
 * Fetches site status from the REST service through one lazily created shared repository instance.
 * Each collection of getSiteStatus makes one call, parses it into a Resource and emits it. If the
 * call or the parsing throws, a Resource.Error carrying the throwable is emitted instead, so the
 * collector does not fail.
 */
package com.oblalin.aurora.sfcore.siterequest.repository

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Result
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class SiteRequestRepository private constructor() : BaseRepository()  {

    fun getSiteStatus(
        mapData: WeakHashMap<String, String>,
        json: String
    ): Flow<Resource<BaseResponse<Result>>> =
        flow {
            val q = restService.getSiteStatus(mapData, json)
            val resource = parseResponse(q)
            emit(resource)

        }.catch { e ->
            emit(Resource.Error(null, "error", getThrowable(e)))
        }


    companion object {

        @Volatile
        private var homeRepository: SiteRequestRepository? = null

        fun getInstance(): SiteRequestRepository {
            // Double-checked locking: the @Volatile field lets later calls skip the lock once the
            // instance exists, and the second check inside the lock stops two threads from both
            // constructing one.
            if (homeRepository == null) {
                synchronized(SiteRequestRepository::class.java) {
                    if (homeRepository == null) homeRepository =
                        SiteRequestRepository()
                }
            }
            return homeRepository!!
        }
    }
}
