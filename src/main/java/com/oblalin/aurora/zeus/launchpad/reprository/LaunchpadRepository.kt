/*
 * Exposes the launchpad request as a cold Flow, rerun on each collection, that emits one Resource:
 * the parsed response, or an Error wrapping the thrown exception. Callers reach it through a
 * lazily created shared instance.
 */
package com.oblalin.aurora.zeus.launchpad.reprository

import com.oblalin.aurora.zeus.launchpad.model.LaunchPadResult
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.repository.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

open class LaunchpadRepository private constructor() : BaseRepository() {
    companion object {
        var launchpadRepository: LaunchpadRepository? = null
        /**
         * Double-checked locking: the inner null test stops two threads that both saw null from
         * each creating an instance.
         */
        fun getInstance(): LaunchpadRepository? {
            if (launchpadRepository == null) {
                synchronized(LaunchpadRepository::class.java) {
                    if (launchpadRepository == null) {
                        launchpadRepository = LaunchpadRepository()
                    }
                }
            }
            return launchpadRepository
        }
    }

    fun getLaunchPadApiResult(): Flow<Resource<BaseResponse<LaunchPadResult>>> {
        return flow {
            val response = restService.getLaunchpadData()
            emit(parseResponse(response))
        }.catch {
            // Failures in the call or in parsing reach collectors as an Error with null data, not
            // as a thrown exception.
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }
}
