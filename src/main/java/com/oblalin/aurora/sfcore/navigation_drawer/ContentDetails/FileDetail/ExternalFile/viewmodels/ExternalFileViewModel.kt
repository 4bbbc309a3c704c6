/*
 * Fetches a token for one of three external storage services and then, in the same coroutine, uses
 * that token to fetch a preview of a file. Google Drive previews arrive as a response body, are
 * written to disk by GoogleDriveUtil and posted to drivePreviewResponse as a File; failures fire
 * driveError on the main thread. Dropbox and shared drive results go into their own
 * MutableStateFlow, which starts at Resource.Loading(true) and later becomes Success or Error.
 * Each public token method launches on viewModelScope with Dispatchers.IO, so no preview request
 * is made until its token has come back.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.utils.SingleLiveEvent
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.DropboxData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.EFSToken
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.SharePointData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.reprository.ExternalFileRepository
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.GoogleDriveUtil
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import java.io.File

class ExternalFileViewModel(private val mExternalFileRepo: ExternalFileRepository = ExternalFileRepository()) : BaseViewModel() {
    var apiJob: Job? = null
    /**
     * Stays Loading until getShareDriveToken or getSharedDrivePreviewUrl sets Success or Error;
     * StateFlow.value can be set from the IO coroutine.
     */
    var sharedDrivePreviewUrl: MutableStateFlow<Resource<SharePointData>> = MutableStateFlow(Resource.Loading(true))
    var dropBoxPreviewUrl: MutableStateFlow<Resource<DropboxData>> = MutableStateFlow(Resource.Loading(true))

    private var recentAndPopularMapData: HashMap<String, MutableList<ISearchBaseModel>> = HashMap()

    /**
     * Image names are matched as case-sensitive substrings of the file type, while the Google
     * document types must match exactly.
     */
    companion object {
        private const val G_DOC = "GDOC"
        private const val G_SLIDES = "GSLIDES"
        private const val G_SHEET = "GSHEET"
        private const val G_DRAW = "GDRAW"
        private const val JPEG = "JPEG"
        private const val JPG = "JPG"
        private const val PNG = "PNG"
    }

    // Images are previewed as they are, Google documents are exported and other files are fetched as PDF
    suspend fun checkGoogleData(token: String, fileInfo: ExternalFileData){
        // For example, "IMAGE/JPEG" contains JPEG and takes the image path, "GDOC" takes the PDF
        // path with acknowledgeAbuse true, and "PDF" takes the PDF path with false. A null type
        // matches no branch, so neither a file nor driveError is published.
        var fileType = fileInfo.type

        if (fileType != null) {
            if (fileType.indexOf(JPEG) >= 0 || fileType.indexOf(PNG) >= 0|| fileType.indexOf(JPG) >= 0){
                getGoogleDrivePreviewDataImage(token, fileInfo, false)
            }
            else if(fileType == G_DOC || fileType == G_SLIDES || fileType == G_SHEET || fileType == G_DRAW){
                getGoogleDrivePreviewDataPdf(token, fileInfo, true)
            }
            else{
                getGoogleDrivePreviewDataPdf(token, fileInfo, false)
            }
        }

    }

    /**
     * Accepts any content type. Every emission other than Success fires driveError, and a Success
     * whose data is null publishes nothing.
     */
    private suspend fun getGoogleDrivePreviewDataImage(token: String, fileInfo: ExternalFileData, acknowledgeAbuse: Boolean){
        mExternalFileRepo.getGoogleDrivePreviewData(token, fileInfo.id, acknowledgeAbuse).collect {
            when (it) {
                is Resource.Success<*> -> {
                    // postValue is used because this runs off the main thread.
                    val response = it.data as ResponseBody?
                    response?.let { body ->
                        drivePreviewResponse.postValue(GoogleDriveUtil.writeResponseBodyToDisk(body, fileInfo))
                    }
                }

                else -> {
                    // driveError is raised from the main dispatcher, unlike the file result, which
                    // uses postValue.
                    withContext(Dispatchers.Main) {
                        driveError.call()
                    }
                }
            }
        }
    }

    /**
     * Same flow as the image path, but the body is written only when its content type string
     * equals "application/pdf" exactly. A missing type becomes the string "null" and a type with
     * parameters differs, so both fire driveError.
     */
    private suspend fun getGoogleDrivePreviewDataPdf(token: String, fileInfo: ExternalFileData, acknowledgeAbuse: Boolean){
        mExternalFileRepo.getGoogleDrivePreviewData(token, fileInfo.id, acknowledgeAbuse).collect {
            when (it) {
                is Resource.Success<*> -> {
                    val response = it.data as ResponseBody?
                    response?.let { body ->
                        if (body.contentType().toString() == "application/pdf") {
                            drivePreviewResponse.postValue(GoogleDriveUtil.writeResponseBodyToDisk(body, fileInfo))
                        } else {
                            withContext(Dispatchers.Main) {
                                driveError.call()
                            }
                        }
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        driveError.call()
                    }
                }
            }
        }
    }
    /**
     * Receives the File written to disk for a Google Drive preview; it is always set through
     * postValue from the IO coroutine.
     */
    var drivePreviewResponse:MutableLiveData<File> = MutableLiveData()
    /**
     * A payload-free event that tells observers a Google Drive preview could not be produced.
     */
    var driveError:SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Only getDropBoxPreviewData changes dropBoxPreviewUrl. NoData, non-success states and a token
     * with a null result are all ignored here, so the flow stays at Loading in those cases.
     */
    fun getDropBoxToken(fileUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mExternalFileRepo.getDropBoxToken().collect {
                when (it) {
                    is Resource.NoData -> {

                    }
                    is Resource.Success<*> -> {
                        val tokenResponse = it.data as EFSToken?
                        tokenResponse?.result?.let { sharedToken ->
                            getDropBoxPreviewData(sharedToken, fileUrl)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the Dropbox path, NoData and any other non-success state fire driveError. A Success
     * whose result is null fires nothing.
     */
    fun getGoogleDriveToken(fileInfo: ExternalFileData) {
        viewModelScope.launch(Dispatchers.IO) {
            mExternalFileRepo.getGoogleDriveToken().collect {
            when (it) {
                is Resource.NoData -> {
                    withContext(Dispatchers.Main) {
                        driveError.call()
                    }
                }
                is Resource.Success<*> -> {
                    val tokenResponse = it.data as EFSToken?
                    tokenResponse?.result?.let { sharedToken ->
                        checkGoogleData(sharedToken, fileInfo)
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        driveError.call()
                    }
                }
            }
        }
        }

    }

    /**
     * Any token failure becomes Resource.Error in sharedDrivePreviewUrl, but a Success with a null
     * result leaves the flow at Loading.
     */
    fun getShareDriveToken(fileId: String, rootDirectoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mExternalFileRepo.getShareDriveToken().collect {
                when (it) {
                    is Resource.NoData -> {
                        sharedDrivePreviewUrl.value = Resource.Error()
                    }
                    is Resource.Success<*> -> {
                        val tokenResponse = it.data as EFSToken?
                        tokenResponse?.result?.let { sharedToken ->
                            getSharedDrivePreviewUrl(sharedToken, fileId, rootDirectoryId)
                        }
                    }
                    else -> {
                        sharedDrivePreviewUrl.value = Resource.Error()
                    }
                }
            }
        }
    }

    /**
     * Called from getDropBoxToken's IO coroutine once a token exists. A Success with null data
     * keeps the previous value, and every other emission sets Error.
     */
    suspend fun getDropBoxPreviewData(sharedToken: String, fileUrl: String) {
        mExternalFileRepo.getDropBoxFilePreviewData(sharedToken, fileUrl).collect {
            when (it) {
                is Resource.Success<*> -> {
                    val previewResponse = it.data as DropboxData?
                    previewResponse?.let { dropBoxPreviewData ->
                        dropBoxPreviewUrl.value = Resource.Success(dropBoxPreviewData)
                    }
                }

                else -> {
                    dropBoxPreviewUrl.value = Resource.Error()
                }
            }
        }
    }

    /**
     * parentId receives rootDirectoryId from getShareDriveToken. As with Dropbox, a Success with
     * null data leaves the flow unchanged.
     */
    suspend fun getSharedDrivePreviewUrl(sharedToken: String, fileId:String, parentId:String) {
        mExternalFileRepo.getSharedDriveUrlByToken(sharedToken, fileId, parentId).collect {
            when (it) {
                is Resource.Success<*> -> {
                    val previewResponse = it.data as SharePointData?
                    previewResponse?.let { sharedPreviewData ->
                        sharedDrivePreviewUrl.value = Resource.Success(sharedPreviewData)
                    }
                }

                else -> {
                    sharedDrivePreviewUrl.value = Resource.Error()
                }
            }
        }
    }
}
