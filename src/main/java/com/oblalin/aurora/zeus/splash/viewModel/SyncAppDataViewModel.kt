/*
 * Runs the sync work done at splash time. It checks for an app update, fetches org and user
 * details, downloads style and script files and a splash image, and registers the push token. Most
 * entry points launch a GlobalScope coroutine on Dispatchers.IO that collects the repository's
 * Flow of Resource values and acts only on Success and, in places, Error. getOrgInfo instead runs
 * in viewModelScope and publishes its results through the resposne StateFlow. Update results go to
 * SharedUserPreferencesManager and AppUpdatesEventBus, file texts go to SharedPreferencesManager,
 * and the splash image goes to the app cache directory.
 */
package com.oblalin.aurora.zeus.splash.viewModel

import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.extensions.await
import com.oblalin.aurora.zeus.BuildConfig
import com.oblalin.aurora.zeus.application.ApplicationUtil
import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppUpdatesEventBus
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.BasicOrgInfo.Result
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository
import com.oblalin.aurora.sfcore.update.APP_PLATFORM_KEY
import com.oblalin.aurora.sfcore.update.ANDROID_KEY
import com.oblalin.aurora.sfcore.update.APP_UPDATE_OPEN_COUNT
import com.oblalin.aurora.sfcore.update.BUILD_NUMBER_KEY
import com.oblalin.aurora.sfcore.update.PACKAGE_VERSION_KEY
import com.oblalin.aurora.sfcore.update.RELEASE_VERSION_KEY
import com.oblalin.aurora.zeus.update.model.AppUpdateModel
import com.oblalin.aurora.sfcore.update.model.AppUpdateState
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody


//Sync App Data
internal const val TOKEN = "token"
/**
 * Field names for sync request bodies.
 */
internal const val BUNDLE_ID = "bundleId"
internal const val APP_VERSION = "appVersion"
internal const val FCM_ID = "fcmId"

internal const val OBJECT = "object"

/**
 * Type tags for downloadFilesFromServer; saveFilesToDatabase matches the same literals ignoring
 * case.
 */
internal const val MOBILE_CONNENT_JS = "mobileContent.js"
internal const val MOBILE_CONNENT_CSS = "mobileContent.css"
internal const val BRANDING_CSS = "branding.css"

/**
 * The repository defaults to a new SyncUpdateDataRepository and is a var, so it can be swapped
 * before any call is made.
 */
public open class SyncAppDataViewModel(var repository: SyncUpdateDataRepository = SyncUpdateDataRepository()) : BaseViewModel() {

    /**
     * Starts as Loading(false, "") and changes only in getOrgInfo, which writes the latest Success
     * or Error; Loading states from the repository never reach it.
     */
    val resposne = MutableStateFlow<Resource<BaseResponse<Result>>>(Resource.Loading(false, ""))

    /**
     * The coroutine runs in GlobalScope, so it is not cancelled with the ViewModel. Only Success
     * is acted on, and it switches to Main so that the preference writes and the event post in
     * doAfterAppCheckVersion happen on the main thread.
     */
    private fun callApiForCheckLatestAppVersion(requestBody: HashMap<String, Any>, authToken: String) {
        GlobalScope.launch(Dispatchers.IO) {
            repository.checkForAppUpdate(requestBody, authToken).collect {
                when (it) {
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            doAfterAppCheckVersion(it.data)
                        }
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {

                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Ignores a null response, and any response whose status equals "error" in any letter case.
     */
    public fun doAfterAppCheckVersion(response: AppUpdateModel?) {
        if (response != null && !response.status.equals("error", true)) {
            // A missing result or updateType counts as DoNothing, which means no event is sent
            // below.
            val updateType = response?.result?.updateType ?: AppUpdateState.DoNothing.value
            // This check must run before setAppUpdateCode overwrites the stored code. When the
            // update type changes, the dialog count is reset to APP_UPDATE_OPEN_COUNT and the
            // increase flag is cleared, so the new type starts a fresh prompt cycle.
            if (SharedUserPreferencesManager.getInstance().getAppUpdateCode() != updateType) {
                SharedUserPreferencesManager.getInstance().appUpdateDialogTimes = APP_UPDATE_OPEN_COUNT
                ApplicationUtil.isAppUpdateCountIncrease = false
            }
            SharedUserPreferencesManager.getInstance().setAppUpdateCode(updateType)

            // Any update type whose value is greater than DoNothing's counts as an available
            // update and produces an AppUpdateEvent.
            if (updateType > AppUpdateState.DoNothing.value) {

                val appUpdateEvent = AppUpdateEvent()
                appUpdateEvent.setAppUpdateAvailable(true)
                // Both version fields are optional; an absent one is simply left unset on the
                // event.
                response.result?.latestAppVersion?.let {
                    appUpdateEvent.setLatestAppVersion(it)
                }
                response.result?.latestBuildVersion?.let {
                    appUpdateEvent.setLatestBuildVersion(it.toInt())
                    // The preference is written from the event's own getter, so the preference and
                    // the event carry the same Int.
                    SharedUserPreferencesManager.getInstance().latestBuildVersion = appUpdateEvent.getLatestBuildVersion()
                }

                AppUpdatesEventBus.getBusInstance().sendEvent(appUpdateEvent)
            }
        }
    }

    /**
     * On Success the body is passed to saveFilesToDatabase, and type decides which preference
     * stores it. On Error the stored copy is left as it was.
     */
    private fun downloadFilesFromServer(url: String, type: String) {
        GlobalScope.launch(Dispatchers.IO) {
            repository.downloadCSSAndJSFromServer(url).collect {
                when (it) {
                    is Resource.Success -> {
                        saveFilesToDatabase(it.data, type)
                    }
                    is Resource.Error -> {
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * Reads the whole body as text and stores it under the preference that matches type. At most
     * one branch can match, which matters because string() consumes the body and can be read only
     * once. A type that matches none of the three stores nothing, and a null body stores null. Any
     * exception is printed and swallowed.
     */
    public fun saveFilesToDatabase(responseBody: ResponseBody?, type: String) {
        try {
            if (type.equals("mobileContent.css", true))
                SharedPreferencesManager.getInstance().setMobileContentCSS(responseBody?.string())
            if (type.equals("mobileContent.js", true))
                SharedPreferencesManager.getInstance().setMobileContentJS(responseBody?.string())
            if (type.equals("branding.css", true))
                SharedPreferencesManager.getInstance().setBrandingCSS(responseBody?.string())
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Copies the body into the cached splash file in 4096-byte chunks. The method returns true
     * once the copy finishes without an IOException, even if the file ends up empty; an empty file
     * is only logged. It returns false on IOException.
     */
    public fun saveSplashImageToFiles(responseBody: ResponseBody?): Boolean {
        try {
            val cacheDirectory = File(simpplr.getInstance().cacheDir, AppConstants.splashImageName)
            // Any existing image is deleted and an empty file is created before copying begins.
            if (cacheDirectory.exists()) {
                cacheDirectory.delete()
            }
            cacheDirectory.createNewFile()

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val buffer = ByteArray(4096)
                inputStream = responseBody?.byteStream()
                outputStream = FileOutputStream(cacheDirectory)

                while (true) {
                    // A null body or stream counts as end of data, so the loop ends at once and an
                    // empty file remains.
                    val read = inputStream?.read(buffer) ?: -1
                    if (read == -1)
                        break
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()

                if (cacheDirectory.exists() && cacheDirectory.length() > 0L) {
                    MyUtility.print("file downloaded " + cacheDirectory.length() + " " + cacheDirectory.absolutePath)
                } else
                    MyUtility.print("file downloaded failed ")
                // The finally block still runs after this return. If closing a stream throws
                // IOException, that exception replaces the true result and the outer catch makes
                // the method return false.
                return true

            } catch (exp: IOException) {
                // Copy failures are logged and then fall through to return false.
                BugFenderUtil.logErrorModule(exp)
                exp.printStackTrace()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (exp: IOException) {
            // The file could not be prepared or closed
        }
        return false
    }

    /**
     * Does nothing unless the package version, release version, org id and user id are all stored.
     */
    public fun checkForAppUpdate() {
        val packageVersion = SharedPreferencesManager.getPackageVersion()
        val releaseVersion = SharedPreferencesManager.getReleaseVersion()
        var orgId = SharedPreferencesManager.getOrgIdFromEmail()
        var userId = SharedPreferencesManager.getsfUserId()
        if (packageVersion != null && releaseVersion != null && orgId != null && userId != null) {
            val requestBody = HashMap<String, Any>()
            requestBody[BUILD_NUMBER_KEY] = BuildConfig.VERSION_CODE
            requestBody[RELEASE_VERSION_KEY] = releaseVersion
            requestBody[PACKAGE_VERSION_KEY] = packageVersion
            requestBody[APP_PLATFORM_KEY] = ANDROID_KEY

            // Only the first 15 characters of the ids are sent
            orgId = if (orgId.length > 15) orgId.substring(0, 15) else orgId
            // For example, an 18-character id is cut to its first 15 characters; shorter ids are
            // sent unchanged.
            userId = if (userId.length > 15) userId.substring(0, 15) else userId

            // The auth value is the external token, the org id and the user id, joined by single
            // spaces.
            callApiForCheckLatestAppVersion(requestBody, MyUtility.externalRequestAuthToken_embedly() + " " + orgId + " " + userId)
        }
    }

    /**
     * Both downloads run at once in separate coroutines. The minified files are stored under the
     * unminified type names, and branding.css is not requested by this method.
     */
    public fun downloadAllCSSAndJS() {
        downloadFilesFromServer(SharedPreferencesManager.getBaseUrlInternalLink() + "/mobileContent.min.css", MOBILE_CONNENT_CSS)
        downloadFilesFromServer(SharedPreferencesManager.getBaseUrlInternalLink() + "/mobileContent.min.js", MOBILE_CONNENT_JS)
    }

    /**
     * On Success the image is written to the cache, and the Boolean result of saving is discarded.
     * On Error the cached image is deleted, so an older image does not remain in use.
     */
    public fun downloadSplashImage(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            repository.downloadSplashImage(url).collect {
                when (it) {
                    is Resource.Success -> {
                        saveSplashImageToFiles(it.data)
                    }
                    is Resource.Error -> {
                        val cacheDirectory = File(simpplr.getInstance().cacheDir, AppConstants.splashImageName)
                        if (cacheDirectory.exists()) {
                            cacheDirectory.delete()
                        }
                    }
                    else -> {
                        //Ignored all the other states
                    }
                }

            }
        }

    }

    /**
     * Runs in viewModelScope, so this call is cancelled with the ViewModel. It assigns resposne
     * from the IO thread, which MutableStateFlow permits.
     */
    fun getOrgInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrgInfoFromServer().collect {
                when (it) {
                    is Resource.Success -> {
                        resposne.value = it
                    }
                    is Resource.Error -> {
                        resposne.value = it
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Every emitted result is ignored here, so whatever this call achieves happens inside the
     * repository.
     */
    public fun getOrgInfoForSplash() {
        GlobalScope.launch(Dispatchers.IO) {
            repository.getOrgInfoFromServer(true, true).collect {
                when (it) {
                    is Resource.Success -> {
                    }
                    is Resource.Error -> {
                    }
                    else -> {
                        //Ignored all the other states
                    }
                }

            }
        }
    }

    /**
     * As with the org call, results are not used; any effect happens inside the repository.
     */
    public fun getUserInfoForSplash() {
        GlobalScope.launch(Dispatchers.IO) {
            repository.getUserDetails(true, true).collect {
                when (it) {
                    is Resource.Success -> {

                    }
                    is Resource.Error -> {

                    }
                    else -> {
                        //Ignored all the other states
                    }
                }

            }
        }
    }

    /**
     * Although this function is marked suspend, it returns as soon as the GlobalScope job is
     * launched. Exceptions inside the job, such as a failed token fetch, reach exceptionHandler
     * and are logged.
     */
    public suspend fun sendFCMTokenToServer() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            BugFenderUtil.logErrorModule(Exception(throwable))
        }

        // A stored token is used when present; only an empty one triggers a fresh fetch from
        // FirebaseInstanceId.
        var firebaseToken = SharedPreferencesManager.getFcmtoken()

        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            if (firebaseToken.isEmpty()) {
                withContext(Dispatchers.Default) {
                    firebaseToken = FirebaseInstanceId.getInstance().instanceId.await().token
                }
            }
            // If the fetch also gives an empty token, nothing is sent.
            if (firebaseToken.isEmpty()) {
                return@launch
            }
            val requestBody = RequestModel().apply {
                deviceType = "Android"
                deviceToken = firebaseToken
                bundleId = "com.example.mobile.client"
            }

            // The server's reply is collected but not acted on.
            repository.sendFCMTokenToServer(requestBody).collect {
                when (it) {
                    is Resource.Success -> {

                    }
                    is Resource.Error -> {

                    }
                    else -> {
                        //Ignored all the other states
                    }
                }
            }
        }
    }
}
