/*
 * Fetches access tokens for external file providers and preview data from those providers, each
 * call wrapped in a cold Flow. Token methods send an action map through restService.getEFSToken,
 * while preview methods take a token and call externalRestService. Each method emits the parsed
 * response, or a Resource.Error with the message "error" if anything upstream throws.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.reprository

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.DropboxData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.EFSToken
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.SharePointData
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class ExternalFileRepository : KotlinBaseRepository() {

    fun getDropBoxToken(): Flow<Resource<EFSToken>> {
        // The map is built when the method is called, but the request only runs when the returned
        // flow is collected, and collecting it again sends a new request.
        val eMap = WeakHashMap<String, String>()
        eMap["action"] = "getDropboxAccessToken"
        return flow {
            val response =  restService.getEFSToken(eMap)
            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }

    /**
     * The token is passed to the Dropbox call as given, with no "Bearer " prefix, unlike the
     * Google Drive and SharePoint calls below.
     */
    fun getDropBoxFilePreviewData(token : String, fileUrl : String) : Flow<Resource<DropboxData>> {
        return flow {
            val response = externalRestService.getDropBoxPreview(token, fileUrl)
            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }

    fun getShareDriveToken(): Flow<Resource<EFSToken>> {
        val eMap = WeakHashMap<String, String>()
        eMap["action"] = "getEFSAccessToken"
        // The only token request here that adds a provider key alongside the action.
        eMap["provider"] = "sharepoint"

        return flow {
            val response =  restService.getEFSToken(eMap)
            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }

    fun getGoogleDriveToken(): Flow<Resource<EFSToken>> {
        val eMap = WeakHashMap<String, String>()
        eMap["action"] = "getGoogleDriveAccessToken"
        return flow {
            val response =  restService.getEFSToken(eMap)
            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }

    fun getGoogleDrivePreviewData(token : String, fileUrl : String?, exportFlag : Boolean): Flow<Resource<ResponseBody>> {
        return flow {
            // exportFlag picks the endpoint: false calls getGoogleDrivePreview and true calls
            // getGoogleDrivePreviewMime. A null fileUrl throws at the !! inside the flow, and
            // catch turns that into a Resource.Error.
            val response = if (!exportFlag){
                externalRestService.getGoogleDrivePreview(fileUrl!! , "Bearer $token")
            }else{
                externalRestService.getGoogleDrivePreviewMime(fileUrl!!, "Bearer $token" )
            }

            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }

    fun getSharedDriveUrlByToken(token: String, fileId : String, rootDirectoryId: String): Flow<Resource<SharePointData>> {
        return flow {
            val response =
                externalRestService.getSharePointPreview(fileId, rootDirectoryId, "Bearer $token")
            emit(parseResponseWithoutStatus(response))
        }.catch { e -> emit(Resource.Error(null, "error", getThrowable(e))) }
    }
}
