/*
 * Wraps the site directory request in a cold Flow, so the call runs only when the flow is
 * collected and its result is parsed into a Resource. Any exception in the flow becomes a
 * Resource.Error that carries the converted throwable instead of being rethrown.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.FileResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.BaseRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SiteDashboardFileRepository : BaseRepository(){

    fun getSiteFileDirectories(map: Map<String, String>, data: String): Flow<Resource<BaseResponse<FileResult>>> {
        return flow {
            emit(parseResponse(restService.getDirectoriesInSiteFiles(map, data)))
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }
}
