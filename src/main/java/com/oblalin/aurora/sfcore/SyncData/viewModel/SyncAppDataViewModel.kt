/*
 * Runs the app's startup sync work: checking the server for an app update, downloading the CSS and
 * JS assets and the splash image, fetching organisation info and registering the push token. Most
 * of this work is launched on GlobalScope with the IO dispatcher, so it keeps running after the
 * ViewModel is cleared; only getOrgInfo uses viewModelScope and reports back through the resposne
 * state flow. Each lazily created repository returns a flow of Resource values. Only Success
 * results are acted on, plus Error for the splash image and the org info. Results go to shared
 * preferences, the cache directory, the state flow or the app-update event bus.
 */
package com.oblalin.aurora.sfcore.SyncData.viewModel

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Application.ApplicationUtil
import com.oblalin.aurora.sfcore.BuildConfig
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.SyncData.repo.SplashRepository
import com.oblalin.aurora.zeus.bus.event.AppUpdateEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppUpdatesEventBus
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.common.AppUpdateRepository
import com.oblalin.aurora.sfcore.repository.common.AssestRepository
import com.oblalin.aurora.sfcore.repository.common.FcmRepository
import com.oblalin.aurora.sfcore.repository.common.OrgInfoRepository
import com.oblalin.aurora.sfcore.update.APP_UPDATE_OPEN_COUNT
import com.oblalin.aurora.sfcore.update.ANDROID_KEY
import com.oblalin.aurora.sfcore.update.APP_PLATFORM_KEY
import com.oblalin.aurora.sfcore.update.BUILD_NUMBER_KEY
import com.oblalin.aurora.sfcore.update.PACKAGE_VERSION_KEY
import com.oblalin.aurora.sfcore.update.RELEASE_VERSION_KEY
import com.oblalin.aurora.sfcore.update.model.AppUpdateResult
import com.oblalin.aurora.sfcore.update.model.AppUpdateState
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.await
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody


/**
 * Request keys and asset file names; the token map and the downloads below use the same values as
 * string literals.
 */
const val FCM_ID = "fcmId"
const val TOKEN = "token"
const val OBJECT = "object"
const val APP_VERSION = "appVersion"
const val BUNDLE_ID = "bundleId"
const val MOBILE_CONNENT_CSS = "mobileContent.css"
const val MOBILE_CONNENT_JS = "mobileContent.js"
const val BRANDING_CSS = "branding.css"

open class SyncAppDataViewModel : BaseViewModel() {

    /**
     * Latest org-info state for observers; it starts in a Loading state, and getOrgInfo replaces
     * it with Loading(true) and then the server's Success or Error.
     */
    val resposne = MutableStateFlow<Resource<BaseResponse<OrgInfoDeatil>>>(Resource.Loading(false, ""))

    /**
     * Each repository is built on first use, so one whose method never runs is never created.
     */
    private val splashRepository: SplashRepository by lazy { SplashRepository() }
    private val orgRepository: OrgInfoRepository by lazy { OrgInfoRepository() }
    private val assetRepository: AssestRepository by lazy { AssestRepository() }
    internal val fcmRepository: FcmRepository by lazy { FcmRepository() }
    private val appUpdateRepository: AppUpdateRepository by lazy { AppUpdateRepository() }

    /**
     * Reads the package version, release version, org id and user id from preferences, and stops
     * silently if any of them is null. Otherwise it sends the build number, both versions and the
     * platform key, with an auth string made of the token, org id and user id joined by single
     * spaces. Both ids are first cut to at most 15 characters, so an 18-character id keeps its
     * first 15 and a 12-character one is sent whole.
     */
    fun checkForAppUpdate() {
        var packageVersionString: String?
        packageVersionString = SharedPreferencesManager.getPackageVersion()
        var releaseVersionString: String?
        releaseVersionString = SharedPreferencesManager.getReleaseVersion()
        var orgId = SharedPreferencesManager.getOrgIdFromEmail()
        var userId = SharedPreferencesManager.getsfUserId()
        if (packageVersionString == null) {
            return
        }
        if (releaseVersionString == null) {
            return
        }
        if (orgId == null) {
            return
        }
        if (userId == null) {
            return
        }
        val map = HashMap<String, Any>()
        map.put(BUILD_NUMBER_KEY, BuildConfig.VERSION_CODE)
        map.put(RELEASE_VERSION_KEY, releaseVersionString)
        map.put(PACKAGE_VERSION_KEY, packageVersionString)
        map.put(APP_PLATFORM_KEY, ANDROID_KEY)
        if (orgId.length > 15) {
            orgId = orgId.substring(0, 15)
        }
        if (userId.length > 15) {
            userId = userId.substring(0, 15)
        }
        callApiForCheckLatestAppVersion(map, MyUtility.externalRequestAuthToken_embedly() + " " + orgId + " " + userId)
    }

    /**
     * Runs the check on the IO dispatcher and switches to Main only for a Success result; errors
     * and loading states end the check with no event and no preference change.
     */
    private fun callApiForCheckLatestAppVersion(map: HashMap<String, Any>, orgUserString: String) {
        GlobalScope.launch(Dispatchers.IO) {
            appUpdateRepository.checkForAppUpdate(map, orgUserString).collect {
                when (it) {
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            doAfterAppCheckVersion(it.data?.result)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A null result or a null type counts as DoNothing. When the type differs from the stored one,
     * the dialog show count is reset to APP_UPDATE_OPEN_COUNT and the count-increase flag is
     * cleared before the new type is stored, so each new type starts with a fresh count. Only a
     * type above DoNothing sends an event.
     */
    private fun doAfterAppCheckVersion(result: AppUpdateResult?) {
        val updateType = result?.updateType ?: AppUpdateState.DoNothing.value

        // Check if last showed app update type is equal to current.
        if (SharedUserPreferencesManager.getInstance().appUpdateCode != updateType) {
            // If value is not same, need to refresh show count
            SharedUserPreferencesManager.getInstance().setAppUpdateDialogTimes(APP_UPDATE_OPEN_COUNT)

            ApplicationUtil.isAppUpdateCountIncrease = false
        }

        // Set the app update code in share preferences.
        SharedUserPreferencesManager.getInstance().appUpdateCode = updateType

        // If an update is available, send an app update event.
        if (updateType > AppUpdateState.DoNothing.value) {
            // The event is always marked as update-available. The latest app version and build
            // version are set only when the server sent them, and the build version, converted
            // with toInt, is also saved to user preferences.
            val event = AppUpdateEvent()
            event.setAppUpdateAvailable(true)
            result?.latestAppVersion?.let {
                event.setLatestAppVersion(it)
            }
            result?.latestBuildVersion?.let {
                event.setLatestBuildVersion(it.toInt())
                SharedUserPreferencesManager.getInstance().latestBuildVersion = event.getLatestBuildVersion()
            }
            AppUpdatesEventBus.getBusInstance().sendEvent(event)
        }

    }

    /**
     * Starts two independent downloads, one for CSS and one for JS, each keyed by the given
     * package version and the stored release version; the file name passed with each decides where
     * its body is stored.
     */
    fun downloadAllCSSAndJS(baseUrl: String, getPackageVersion: String) {
        downloadFilesFromServer("https://services.mobile-assets.example/mobile/asset-download.php?app_version=" + getPackageVersion + "&file_type=css&release_version=" + SharedPreferencesManager.getReleaseVersion(),
            "mobileContent.css")
        downloadFilesFromServer("https://services.mobile-assets.example/mobile/asset-download.php?app_version=" + getPackageVersion + "&file_type=js&release_version=" + SharedPreferencesManager.getReleaseVersion(),
            "mobileContent.js")
    }

    /**
     * Each download runs in its own coroutine. Only a Success body is stored, so a failed download
     * leaves the previously stored content unchanged.
     */
    private fun downloadFilesFromServer(url: String, type: String) {
        GlobalScope.launch(Dispatchers.IO) {
            assetRepository.downloadCSSAndJSFromServer(url).collect {
                when (it) {
                    is Resource.Success -> {
                        saveFilesToDatabase(it.data, type)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Stores the whole body text in shared preferences, picking the CSS or JS slot by a
     * case-insensitive match on the file name; a name matching neither stores nothing. A null body
     * passes null to the setter.
     */
    private fun saveFilesToDatabase(body: ResponseBody?, type: String) {
        try {
            if (type.contains("mobileContent.css", true)) {
                SharedPreferencesManager.getInstance().setMobileContentCSS(body?.string())
            }
            if (type.contains("mobileContent.js", true)) {
                SharedPreferencesManager.getInstance().setMobileContentJS(body?.string())
            }
        } catch (nullPinter: NullPointerException) {
            nullPinter.printStackTrace()
        }
    }

    /**
     * On an Error the cached splash file is deleted, so an old image is not kept after a failed
     * download; loading states are ignored.
     */
    fun downloadSplashImage(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            splashRepository.downloadSplashImage(url).collect {
                when (it) {
                    is Resource.Success -> {
                        saveSplashImageToFiles(it.data)
                    }
                    is Resource.Error -> {
                        val file = File(simpplr.getInstance().getCacheDir(), AppConstants.splashImageName)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the cached splash file: any old file is deleted and an empty one is created, then
     * the body is copied in 4096-byte chunks. It returns true once the copy ends, even if the file
     * is empty, which is only logged. An IOException while copying is logged and gives false; one
     * from creating the file gives false without logging. The finally block closes both streams
     * either way.
     */
    private fun saveSplashImageToFiles(body: ResponseBody?): Boolean {
        try {
            val file = File(simpplr.getInstance().getCacheDir(), AppConstants.splashImageName)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                var fileReader = ByteArray(4096)

                inputStream = body?.byteStream()
                fileOutputStream = FileOutputStream(file)

                while (true) {
                    // Without a body there is nothing to read.
                    var read = inputStream?.read(fileReader) ?: -1
                    if (read == -1) {
                        break
                    }
                    // Writes only the bytes read this round, since the last read may fill less
                    // than the 4096-byte buffer.
                    fileOutputStream.write(fileReader, 0, read)
                }
                fileOutputStream?.flush()
                if (!file.exists() || file.length() == 0L) {
                    MyUtility.print("file downloaded failed ")
                } else {
                    MyUtility.print("file downloaded " + file.length() + " " + file.absolutePath)
                }
                return true
            } catch (e: IOException) {
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                return false
            } finally {
                inputStream?.close()
                fileOutputStream?.close()
            }
        } catch (ex: IOException) {
            return false
        }
    }

    /**
     * Sets Loading(true) synchronously before launching, so observers see loading at once. Success
     * and Error are then written to resposne, and any other state is ignored. viewModelScope
     * cancels the request when the ViewModel is cleared.
     */
    fun getOrgInfo() {
        resposne.value = Resource.Loading(true)
        viewModelScope.launch(Dispatchers.IO) {
            orgRepository.getOrgInfoFromServer().collect {
                when (it) {
                    is Resource.Success -> {
                        resposne.value = it
                    }
                    is Resource.Error -> {
                        resposne.value = it
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Uses the stored token if it is present, otherwise fetches one from Firebase instance ID. If
     * the token is still empty, nothing is sent. Any uncaught exception in the coroutine,
     * including a failed token fetch, goes to the error logger through the handler.
     */
    fun sendFCMTokenToServer() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
            BugFenderUtil.logErrorModule(Exception(e))
        }
        var fcmToken = SharedPreferencesManager.getFcmtoken()
        GlobalScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            if (fcmToken.isEmpty()) {
                withContext(Dispatchers.Default) {
                    fcmToken = FirebaseInstanceId.getInstance().instanceId.await().token
                }
            }

            if (fcmToken.isEmpty()) return@launch

            // Both token and fcmId carry the same token value.
            val map: WeakHashMap<String, String> = WeakHashMap<String, String>()
            map["token"] = fcmToken
            map["fcmId"] = fcmToken
            map["bundleId"] = simpplr.getInstance().packageName
            // Stays empty if the package lookup fails, so appVersion is still sent.
            var versionName = ""
            try {
                versionName = simpplr.getInstance().packageManager.getPackageInfo(simpplr.getInstance().packageName, 0).versionName
            } catch (ex: PackageManager.NameNotFoundException) {
                ex.printStackTrace()
                BugFenderUtil.logErrorModule(ex)
            } catch (nullPinter: NullPointerException) {
                nullPinter.printStackTrace()
                BugFenderUtil.logErrorModule(nullPinter)
            }
            map["appVersion"] = versionName
            map["object"] = "tokenupdate"

            // Collecting runs the request; the emitted results are ignored.
            fcmRepository.sendFCMTokenToServer(map).collect {
            }
        }
    }
}
