/*
 * Searches one external file source for a query and returns the outcome as a cold Flow of
 * Resource. getUrlForFile turns the type name into a relative endpoint, the flow sends it with the
 * query through the inherited restService, and emits the parsed response, or a Resource.Error if
 * anything upstream throws.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.repo

import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GlobalSearchFileRepo : KotlinBaseRepository() {

    /**
     * Only CrmFile uses the read-only DataServerRO path. An unrecognised type yields an empty URL,
     * which is still sent to the service.
     */
    private fun getUrlForFile(typeOfFile: String): String {
        return when (typeOfFile) {
            "SharePointFile" -> "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=SharePointFile"
            "CrmFile" -> "apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=CrmFile"
            "GoogleDriveFile" -> "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=GoogleDriveFile"
            "OneDriveFile" -> "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=OneDriveFile"
            "DropboxFile" -> "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=DropboxFile"
            "BoxFile" -> "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=BoxFile"
            else -> ""
        }
    }


    fun getGlobalSearchFileResult(typeOfFile: String, query: String):
            Flow<Resource<BaseResponse<SearchFileResponse>>> = flow {

        val url = getUrlForFile(typeOfFile)
        val response =
            this@GlobalSearchFileRepo.restService.getGlobalSearchFile(
                url,
                query
            )
        emit(parseResponse(response))
    }.catch {
        // Catches upstream failures only and emits one Error with null data and message "error",
        // so collectors never see the exception.
        emit(Resource.Error(null, "error", getThrowable(it)))
    }
}
