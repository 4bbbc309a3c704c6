/*
 * Runs an authorization-code login inside a WebView and turns the result into stored session, user
 * and organization settings before handing off to the next screen. onCreate loads the start-up URL
 * and starts a connectivity observer. It then subscribes to three view-model flows: authorization,
 * user details and organization data. When a page that starts in the WebView carries a code and
 * passes the state check, LoginWebViewClient stores the code and sends a token request with a code
 * verifier. A successful token response is saved and followed by an app config request, while
 * saveUserData and saveOrgData fill preferences, and saveOrgData chooses which activity to open.
 * Errors on any flow go either to handleFailure, which clears stored data according to the step,
 * or to handleError; both end by leaving the screen through onBackPressed.
 */
package com.oblalin.aurora.zeus.loginflow

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.application.ApplicationUtil
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus
import com.oblalin.aurora.zeus.databinding.ActivityZeusLoginBinding
import com.oblalin.aurora.zeus.loginflow.login.LoginViewModel
import com.oblalin.aurora.zeus.loginflow.network.gone
import com.oblalin.aurora.zeus.loginflow.network.invisible
import com.oblalin.aurora.zeus.loginflow.network.visible
import com.oblalin.aurora.zeus.loginflow.utils.Analytics
import com.oblalin.aurora.zeus.loginflow.utils.ConnectionLiveData
import com.oblalin.aurora.zeus.loginflow.utils.LoginUtil
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.BasicOrgInfo.Result
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.rest.OAuthUtil
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.UrlHelper
import com.oblalin.aurora.zeus.utils.extensions.showToast
import com.oblalin.aurora.zeus.utils.extensions.viewModel
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.ConfigManager
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

/**
 * LoginWebViewClient is an inner class, so its callbacks read and change the fields declared here,
 * such as isLoginClicked and isAuthTokenApiCalled, on the same activity instance the flow
 * collectors use.
 */
class ZeusLoginActivity : NetworkActivity() {

    /**
     * Created on first access, which happens when setupObservers starts collecting in onCreate.
     * The factory is given the repository name "loginRepository".
     */
    private val mViewModel: LoginViewModel by lazy {
        val factory = BaseViewModelFactory("loginRepository")
        viewModel(factory, LoginViewModel::class)
    }
    /**
     * Assigned in setUpUI by DataBindingUtil.setContentView. onDestroy and every WebView callback
     * read it, so any access before setUpUI runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityZeusLoginBinding

    /**
     * One lazily built dialog shared by showProgress and dismissProgress. Both check isShowing
     * first, so repeated show or dismiss calls do not stack.
     */
    val progressbar: Dialog by lazy { MyUtility.createProgress_Dialog(this) }
    /**
     * Becomes true on the first redirect the WebView reports. After that, onReceivedError no
     * longer closes the screen for ERR_INTERNET_DISCONNECTED alone.
     */
    private var isLoginClicked = false
    /**
     * shortUrl, clientId and redirectUrl build the start-up URL in setUpUI. emailId is injected
     * into the page and sent back on the bus in onBackPressed.
     */
    private var shortUrl: String? = null
    private var clientId: String? = null
    private var redirectUrl: String? = null
    private var emailId: String? = null
    /**
     * Counts redirects so that showProgress stops opening the dialog after three of them. The
     * first two redirects (counter 1 and 2) still show it; from the third (counter 3) onward,
     * showProgress does nothing, including for later Loading states.
     */
    private var shouldOverrideUrlCounter = 0
    /**
     * Set when the code exchange starts. onPageFinished reads it so the WebView, hidden at that
     * moment, is not made visible again by a later page load.
     */
    private var isAuthTokenApiCalled = false
    /**
     * Keeps its default of true only when no login bundle arrives. With a bundle, a missing
     * "param6" reads as false because Bundle.getBoolean defaults to false.
     */
    private var autoFillDomain: Boolean = true

    /**
     * True when the start-up check already found a connection, so the first "available" emission
     * does not show online mode. It is reset to false on every offline emission so that the next
     * "available" emission does show it.
     */
    var isAlreadyConnected = false
    private lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Read from the login bundle and passed unchanged to SyncServerOperations.startApp once
     * organization data is saved.
     */
    var shareBoolean = false
    var shareIntent: Intent? = null


    //network connection check using mobile data, wifi and airplane check.
    private fun checkNetworkState() {
        connectionLiveData = ConnectionLiveData(this)
        if (MyUtility.isConnectedonSpalsh()) {
            isAlreadyConnected = true
        }

        // The observer is bound to this activity's lifecycle, so emissions stop when the activity
        // is destroyed.
        connectionLiveData.observe(this) { isNetworkAvailable ->
            if (isNetworkAvailable) {
                if (!isAlreadyConnected) {
                    showOnlineMode()
                }
            } else {
                showOfflineMode()
                isAlreadyConnected = false
            }
        }
    }

    internal fun dismissProgress() {
        if (progressbar.isShowing) {
            progressbar.dismiss()
        }
    }

    /**
     * Shows the network error and then leaves through onBackPressed, which notifies the
     * verify-email screen before finishing.
     */
    private fun displayNetworkError() {
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        onBackPressed()
    }


    /**
     * Used for errors that are not the internet-connection case. The toast always shows the same
     * generic string; the server message only goes to the error log and to the analytics event.
     */
    private fun handleError(code: Int?, msg: String?) {
        val errorData: String = getString(R.string.error_something_went_wrong_try_later)
        showToast(errorData)
        BugFenderUtil.logErrorModule(java.lang.Exception(msg))
        Analytics.Builder()
            .setEvent(MixPanelEvents.loginStatus)
            .setErrorCode(code)
            .setErrorMessage(msg)
            .build()
            .sendError()
        onBackPressed()
    }


    // step 0 is the email verification token response; any other step is the profile details or app config api
    private fun handleFailure(step: Int, code: Int?, msg: String?) {
        // AUTH_API clears shared preferences with the false flag and records a token-expired
        // logout event. Every other step, which means USER_API and the literal 2 sent by the
        // organization collector, takes the permission-removed clear instead.
        when (step) {
            AUTH_API -> {
                logLogoutData("In email verification token response error")
                ApplicationUtil.clearApplicationDataSharedPref(
                    false
                )
                FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent()
            }
            else -> {
                ApplicationUtil.clearApplicationDataSharedPrefAtpermissionremoved()
                logLogoutData("Error in profile details or app config api")
            }
        }
        // The analytics error event and the network error message below are sent for every step,
        // whichever branch ran above.
        Analytics.Builder()
            .setEvent(MixPanelEvents.loginStatus)
            .setErrorCode(code)
            .setErrorMessage(msg)
            .build()
            .sendError()
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        onBackPressed()
        onBackPressed()
    }

    // to remove all existing cookies
    private fun removeAllCookie() {
        // removeAllCookies finishes asynchronously. The flush is started only inside its callback,
        // so it runs after the removal is done and off the main thread.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            lifecycleScope.launch(Dispatchers.IO) {
                cookieManager.flush()
            }
        }
        // A fresh value in whole seconds is stored each time cookies are cleared. Integer division
        // drops the milliseconds, so 12,345,678 ms is stored as "12345".
        val timeNow = System.currentTimeMillis() / 1000
        ConfigManager.setStateUUID(timeNow.toString())
    }

    /**
     * These three helpers write to the login or logout log module. The WebView callbacks use them
     * to trace every redirect, request and error.
     */
    fun logLoginData(message: String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogin, message)
    }

    fun logLoginError(message: String) {
        BugFenderUtil.logError(BugFenderUtil.Modulelogin, message)
    }

    fun logLogoutData(message: String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogout, message)
    }


    /**
     * lifecycleScope runs on the main dispatcher, so the preference writes below run on the main
     * thread. The coroutine is cancelled with the activity.
     */
    fun saveOrgData(responseModel: BaseResponse<Result>) {

        val orgResult: Result? = responseModel.result
        val orgBrandingInfo = orgResult?.branding?.values
        lifecycleScope.launch() {

            // Written before the null check, so the sync flag is cleared even when the response
            // has no result.
            SharedPreferencesManager.getInstance().needSyncApi = (false)
            // When the result is null the coroutine ends here. None of the org flags below are
            // saved, and the navigation, dismissProgress and follow-up calls after this point are
            // skipped. Without branding values the colour and header entries take their defaults.
            if (orgResult == null) return@launch
            // Plain let, without ?., runs its block even when the branding values are null. In
            // that case each colour and preset write below receives null.
            orgBrandingInfo.let {
                orgBrandingInfo?.general.let {
                    SharedPreferencesManager.getInstance()
                        .savePrimaryColor(orgBrandingInfo?.general?.primaryColor)
                    SharedPreferencesManager.getInstance()
                        .setBrandColor(orgBrandingInfo?.general?.primaryColor)
                }

                SharedPreferencesManager.getInstance()
                    .headerBacgroundColor = (orgBrandingInfo?.header?.backgroundColor)
                SharedPreferencesManager.getInstance().headerPreset =
                    (orgBrandingInfo?.header?.preset)

                // The splash image is downloaded only when a logo exists and its URL passes
                // MyUtility.isValidString.
                orgBrandingInfo?.logo?.logoImage.let {
                    if (it != null && MyUtility.isValidString(it.imageUrl))
                        it.imageUrl?.let { it1 -> mViewModel.downloadSplashImage(it1) }
                }
            }

            val sharedUserPreferencesManager = SharedUserPreferencesManager.getInstance()
            // Reaching this line means orgResult is non-null: the coroutine already returned above
            // for a null result. So this !! cannot throw.
            sharedUserPreferencesManager.setLaunchPadEnable(orgResult!!.launchpadEnabled)
            sharedUserPreferencesManager.setAutomatedTranslationEnabled(orgResult.isAutomatedTranslationEnabled)

            SharedPreferencesManager.getInstance().setFeedPlaceHolder(
                (orgResult.feedPlaceholder))
            SharedPreferencesManager.getInstance()
                .setisFeedOn((orgResult.isFeedEnabled))
            SharedPreferencesManager.getInstance()
                .setFeedMode((orgResult.feedMode))

            // The update event is sent only when the stored flag changes. For example, stored
            // false and received true writes true and sends event 101. Stored true and received
            // true only rewrites the value.
            if (SharedPreferencesManager.getisHomeCarousalOn() != orgResult.isHomeCarouselEnabled) {
                SharedPreferencesManager.getInstance()
                    .setisHomeCarousalOn((orgResult.isHomeCarouselEnabled))
                val appConfigEvent = AppConfigEvent()
                appConfigEvent.setiEventType(101)
                AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent)
            } else {
                SharedPreferencesManager.getInstance()
                    .setisHomeCarousalOn((orgResult.isHomeCarouselEnabled))
            }

            SharedPreferencesManager.getInstance()
                .setisEventOn((orgResult.isEventOn))
            SharedPreferencesManager.getInstance()
                .setisPageOn((orgResult.isPageOn))
            SharedPreferencesManager.getInstance()
                .setisAlbumOn((orgResult.isAlbumOn))

            // The blog flag is forced to false whatever the organization reports.
            SharedPreferencesManager.getInstance()
                .setisBlogOn((false))
            SharedPreferencesManager.getInstance()
                .setisStreetDisplayOn(orgResult.isStreetDisplayOn)

            // An invalid app name leaves the previously stored name in place.
            if (MyUtility.isValidString(orgResult.appName)) {
                SharedPreferencesManager.getInstance()
                    .setappName((orgResult.appName))
            }

            // Same change-detection pattern as the home carousel, but it sends event 102.
            if (SharedPreferencesManager.getisSiteCarousalOn() != orgResult.isSiteCarouselEnabled) {
                SharedPreferencesManager.getInstance()
                    .setisSiteCarousalOn((orgResult.isSiteCarouselEnabled))
                val appConfigEvent = AppConfigEvent()
                appConfigEvent.setiEventType(102)
                AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent)
            } else {
                SharedPreferencesManager.getInstance()
                    .setisSiteCarousalOn((orgResult.isSiteCarouselEnabled))
            }

            // A load size of 0 falls back to 16, so 0 stores 16 and 24 stores 24.
            if (orgResult.listingLoadSize == 0)
                SharedPreferencesManager.getInstance().saveListingCount(
                    (16)
                )
            else
                SharedPreferencesManager.getInstance().saveListingCount(orgResult.listingLoadSize)
            SharedPreferencesManager.getInstance()
                .setisMaintenanceModeEnabled(orgResult.isMaintenanceModeEnabled)

            SharedPreferencesManager.getInstance()
                .setMyDepartment((orgResult.department))
            SharedPreferencesManager.getInstance().savesfUserId(orgResult.sfUserId)
            SharedPreferencesManager.getInstance()
                .setPassCodeFlag((orgResult.isMobileAppAdditionalSecurityEnabled))
            SharedPreferencesManager.getInstance()
                .setissegmentationInProgress(orgResult.isSegmentationInProgress)
            SharedPreferencesManager.getInstance()
                .setisSegmentEnabled(orgResult.isSegmentsEnabled)
            SharedPreferencesManager.getInstance()
                .setSharePointFullSearchEnabled(orgResult.isSharePointFullSearchEnabled)

            val sharedUserPrefManager = SharedUserPreferencesManager.getInstance()
            sharedUserPrefManager.setConnectedGoogleDriveAccountOrg(orgResult.hasConnectedGoogleDriveAccount)
            //--------[set release version ]--------//
            SharedPreferencesManager.getInstance().setReleaseVersion(orgResult.releaseVersion)

            //**** Employee Advocacy
            val socialCampaignsSettings = orgResult.socialCampaignsSettings
            // The advocacy flags are written only when all three keys are present. If any key is
            // missing, nothing is written and earlier stored values remain.
            if (socialCampaignsSettings.containsKey("facebookIntegrationEnabled") &&
                socialCampaignsSettings.containsKey("linkedinIntegrationEnabled") &&
                socialCampaignsSettings.containsKey("twitterIntegrationEnabled")
            ) {

                SharedPreferencesManager.getInstance().setIsEmployeeAdvocacyEnabled(
                    socialCampaignsSettings["facebookIntegrationEnabled"]!!,
                    socialCampaignsSettings["linkedinIntegrationEnabled"]!!,
                    socialCampaignsSettings["twitterIntegrationEnabled"]!!
                )
            }
            SharedPreferencesManager.getInstance().setisSysAdmin(orgResult.isSysAdmin)
            SharedPreferencesManager.getInstance().setisUnlistedManager(orgResult.isUnlistedManager)
            //**** Employee Advocacy

            SharedPreferencesManager.getInstance().setExpertiseCreateControlledByManager(orgResult.expertiseControlledByManager)


            SharedUserPreferencesManager.getInstance()
                .setFeedbackEnabled(orgResult.isFeedbackEnabled)
            SharedUserPreferencesManager.getInstance()
                .setNativeVideoEnabled(orgResult.isNativeVideoEnabled)
            SharedUserPreferencesManager.getInstance()
                .setEmailProductResearch(orgResult.isEmailProductResearch)
            SharedUserPreferencesManager.getInstance()
                .setConnectedBoxAccount(orgResult.hasConnectedBoxAccount)
            SharedUserPreferencesManager.getInstance()
                .setConnectedDropboxAccount(orgResult.hasConnectedDropboxAccount)
            SharedUserPreferencesManager.getInstance()
                .setConnectedSharePointAccount(orgResult.hasConnectedSharePointAccount)
            SharedUserPreferencesManager.getInstance()
                .setConnectedOneDriveAccount(orgResult.hasConnectedOneDriveAccount)
            SharedUserPreferencesManager.getInstance()
                .setIsCrmEnabled(orgResult.isCRMEnabled)
            SharedUserPreferencesManager.getInstance()
                .setAllowLocalFileUpload(orgResult.allowFileUpload)
            SharedPreferencesManager.getInstance()
                .savePeopleCount(orgResult.peopleCount)
            SharedPreferencesManager.saveNotificationCount(orgResult.notificationCount)
            SharedPreferencesManager.getInstance()
                .setIsSysAdmin(orgResult.isSysAdmin)
            SharedPreferencesManager.getInstance()
                .setIsUnlistedManager(orgResult.isUnlistedManager)
            SharedPreferencesManager.getInstance()
                .savePackageVersion(orgResult.packageVersion)
            SharedPreferencesManager.getInstance()
                .setAlertBackgroundColor(orgResult.alertBackgroundColor)
            SharedPreferencesManager.getInstance()
                .setAlertTextColor(orgResult.alertTextColor)
            // A null or empty segment id is stored as an empty string, so later reads of
            // getSegmentId never get null from this path.
            if (orgResult.segmentID != null) {
                if (orgResult.segmentID!!.isNotEmpty()) {
                    SharedPreferencesManager.getInstance().setSegmentId(orgResult.segmentID)
                } else {
                    SharedPreferencesManager.getInstance().setSegmentId("")
                }
            } else {
                SharedPreferencesManager.getInstance().setSegmentId("")
            }

            SharedPreferencesManager.getInstance()
                .setSegmentAttributeValue(orgResult.segmentAttributeValue)
            SharedPreferencesManager.getInstance()
                .setFacebookAppId(orgResult.socialCampaignsFacebookAppId)
            SharedPreferencesManager.getInstance()
                .setSegmentColumnName(orgResult.segmentColumnName)

            /*Analytics*/
            Analytics.Builder()
                .setEvent(MixPanelEvents.loginStatus)
                .build()
                .sendSuccess()
            /*Analytics*/

            FireBaseAnalytics.getInstance().logUserProperties()
            FireBaseAnalytics.getInstance().loginEvent()

            withContext(Dispatchers.Main) {
                // Priority order: maintenance mode first, then segmentation in progress, then
                // segment mode. Each opens its screen and finishes; only the last reaches startApp.
                if (SharedPreferencesManager.getisMaintenanceModeEnabled()) {
                    val isMaintenanceModeEnabled =
                        SharedPreferencesManager.getisMaintenanceModeEnabled()
                    val maintainanceModeIntent = Intent(
                        this@ZeusLoginActivity,
                        MaintainanceSegmentsActivity::class.java
                    )
                    maintainanceModeIntent.putExtra("comingforMaintainance", isMaintenanceModeEnabled)
                    maintainanceModeIntent.putExtra("comingfrom", "syncserver")
                    startActivity(maintainanceModeIntent)
                    finish()
                } else if(SharedPreferencesManager.getissegmentationInProgress()){
                    val issegmentationInProgress = SharedPreferencesManager.getissegmentationInProgress()
                    val maintainanceModeIntent = Intent(
                        this@ZeusLoginActivity,
                        MaintainanceSegmentsActivity::class.java
                    )
                    maintainanceModeIntent.putExtra(
                        "issegmentationInProgress",
                        issegmentationInProgress
                    )
                    maintainanceModeIntent.putExtra("comingfrom", "syncserver")
                    startActivity(maintainanceModeIntent)
                    finish()
                } else {
                    // This branch is reached only when maintenance mode and
                    // segmentation-in-progress are both off.
                    if (SharedPreferencesManager.getInstance()
                            .getisSegmentModeEnabled()
                    ) {

                        // With segment mode on and no segment id, the segment screen opens instead
                        // of the app and the method leaves the Main block here.
                        if (SharedPreferencesManager.getInstance()
                                .getSegmentId().isEmpty() ||
                            SharedPreferencesManager.getInstance()
                                .getSegmentId() == null
                        ) {
                            val isSegmentModeEnabled =
                                SharedPreferencesManager.getInstance().getisSegmentModeEnabled()
                            val segmentFailed = Intent(
                                this@ZeusLoginActivity,
                                MaintainanceSegmentsActivity::class.java
                            )
                            segmentFailed.putExtra("segmentFailed", isSegmentModeEnabled)
                            segmentFailed.putExtra("comingfrom", "syncserver")
                            startActivity(segmentFailed)
                            finish()
                            dismissProgress()
                            return@withContext
                        }
                    }


                    // The share flag and intent read in setUpUI are handed to startApp before this
                    // activity finishes.
                    SyncServerOperations.getInstance()
                        .startApp(this@ZeusLoginActivity, shareBoolean, shareIntent)
                    finish()
                }
                // Runs after either the maintenance or the segmentation branch, or after startApp.
                // The segment-failed path already dismissed the dialog before returning.
                dismissProgress()
            }

            // These calls run after the Main block returns, so they start after startActivity and
            // finish have been requested. finish does not stop this coroutine at once.
            mViewModel.downloadAllCSSAndJS()
            mViewModel.sendFCMTokenToServer()
            sendLogToServer()
            SyncServerOperations.getInstance().fetchFollowingPeopleAndFeaturedSites()
        }
    }

    /**
     * Both tokens must be present. Only then are they stored, the user marked active, and app
     * config requested. Otherwise the screen is left without any message.
     */
    private fun saveToken(authorizationResponse: AuthorizationResponse) {
        if (authorizationResponse.accessToken != null && authorizationResponse.refreshToken != null) {
            SharedPreferencesManager.saveAccessToken((authorizationResponse.accessToken))
            SharedPreferencesManager.saveRefreshToken(authorizationResponse.refreshToken)
            SharedPreferencesManager.getInstance().setSimpplrUserActive("Active")
            mViewModel.getAppConfigData()
        } else {
            onBackPressed()
        }
    }

    /**
     * Called from the user-details collector. Each field is written only when present where the
     * code checks, so missing locale or timezone values keep whatever was stored before.
     */
    fun saveUserData(userDetails: UserDetails) {
        SharedPreferencesManager.getInstance().savePeopleId(userDetails.uid)
        SharedPreferencesManager.getInstance().saveUserName(userDetails.userName)

        // A non-empty locale is handed to LocaleManager, which may prompt the user to change
        // language.
        if (userDetails.locale != null && userDetails.locale != "") {
            val localeChange = LocaleManager()
            localeChange.isToShowLanguageChangeDialog(this, userDetails.locale)
        }

        if (MyUtility.isValidString(userDetails.timezoneIso)) {
            SharedPreferencesManager.getInstance().setUserTimezoneIso(userDetails.timezoneIso)
        }
        if (MyUtility.isValidString(userDetails.timezoneName)) {
            SharedPreferencesManager.getInstance().setUserTimezoneName(userDetails.timezoneName)
        }

        // The offset is converted to Int and then widened to Long before it is stored.
        if(userDetails.timezoneOffset != null) {
            val timezoneOffset = userDetails.timezoneOffset!!.toInt()
            SharedPreferencesManager.getInstance()
                .setCurrentUserTimeZone(timezoneOffset.toLong())
        }

        SharedPreferencesManager.getInstance()
            .setIsAppManager(userDetails.isAppManager)
        SharedPreferencesManager.getInstance()
            .saveMediumPhotoUrl(userDetails.profileImageUrlOriginal)
        SharedUserPreferencesManager.getInstance()
            .setConnectedGoogleDriveAccount(userDetails.isHasConnectedGoogleDriveAccount)

        ConfigManager.setFeedSort(userDetails.feedSort)
        ConfigManager.setFeedFilter(userDetails.feedFilter)

        SyncServerOperations.getInstance().getConfigFields()
        SharedPreferencesManager.setHasConnectedLinkedinAccount(userDetails.hasConnectedLinkedInAccount)
        SharedPreferencesManager.getInstance()
            .sethasConnectedTwitterAccount(userDetails.hasConnectedTwitterAccount)
    }

    /**
     * Uses its own CoroutineScope with a SupervisorJob rather than lifecycleScope, so the request
     * is not cancelled when this activity finishes. It is sent only while the app is not yet
     * marked installed and an org id derived from the email exists.
     */
    fun sendLogToServer() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch(Dispatchers.IO) {
            if (!SharedUserPreferencesManager.getInstance().isAppInstalled) {
                val orgIdFromEmailId = SharedPreferencesManager.getOrgIdFromEmail()
                if (orgIdFromEmailId.isNotEmpty()) {
                    val requestUrl =
                        MyUtility.getVerifyDomainUrl() + "/native-login-log.php"
                    // The payload carries the install time, SDK level, manufacturer and model, org
                    // id and people id, along with the fixed platform and app version strings.
                    val requestParams = hashMapOf(
                        "dri" to MyUtility.externalRequestAuthToken_embedly(),
                        "platform" to "android",
                        "app_version" to "4.20.00",
                        "first_login_datetime" to
                            SharedUserPreferencesManager.getInstance().appInstallTime.toString(),
                        "os_version" to Build.VERSION.SDK_INT.toString(),
                        "device_model" to
                            Build.MANUFACTURER + " " + Build.MODEL,
                        "org_id" to SharedPreferencesManager.getOrgIdFromEmail(),
                        "people_id" to ConfigManager.getPeopleId()
                    )
                    mViewModel.sendLogToServer(
                        requestUrl,
                        requestParams
                    )
                }
            }
        }
    }

    /**
     * Steps run in order: bind the layout, show progress, read the bundle, configure the WebView,
     * then load the start URL. setupWebView must run before loadUrl so the client, settings and
     * cookie clearing apply to the first page.
     */
    private fun setUpUI() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zeus_login)
        showProgress()
        intent.getBundleExtra("login_bundle")?.let {
            shortUrl = it.getString("param1")
            clientId = it.getString("client_id")
            redirectUrl = it.getString("redirect_url")
            emailId = it.getString("param5")
            autoFillDomain = it.getBoolean("param6")
            shareBoolean = it.getBoolean("param7")
            // The cast assumes "param8" holds an Intent; any other type raises ClassCastException
            // here.
            it.get("param8")?.let {
                shareIntent = it as Intent
            }
        }
        setupWebView()
        binding.webView.loadUrl(MyUtility.AntiXSS(UrlHelper.getStartUpUrl(shortUrl, clientId, redirectUrl)))
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Login.Login.toString(),this,null)
    }

    /**
     * Each flow gets its own coroutine in lifecycleScope and is collected until the activity is
     * destroyed. In every error branch, a throwable whose message is "ERROR_INTERNETCONNECTION"
     * selects handleFailure; any other error goes to handleError.
     */
    private fun setupObservers() {

        // Authorization response
        lifecycleScope.launch {
            mViewModel.authorizationResponse.collect {
                when (it) {
                    is Resource.Loading -> {
                        // Loading with isLoading false does nothing, so the dialog is hidden only
                        // by a later success path or an error.
                        if (it.isLoading) {
                            showProgress()
                        }
                    }
                    is Resource.Success -> {
                        val authorizationResponse = it.data
                        // A success with null data is ignored, which leaves any open progress
                        // dialog showing.
                        if (authorizationResponse != null) {
                            saveToken(authorizationResponse)
                        }
                    }
                    is Resource.Error -> {
                        val responseCode: Int? = it.responseCode
                        val errorMessage: String? = it.message
                        dismissProgress()
                        if (it.throwable?.message == "ERROR_INTERNETCONNECTION") {
                            handleFailure(
                                AUTH_API,
                                responseCode,
                                errorMessage
                            )
                        } else {
                            handleError(responseCode, errorMessage)
                        }
                    }
                    else -> {}
                }
            }
        }


        // User details response
        lifecycleScope.launch() {
            mViewModel.userDetailsResponse.collect {
                when (it) {
                    is Resource.Success -> {
                        val loginViewModel = it.data
                        if (loginViewModel != null) {
                            saveUserData(loginViewModel)
                        }
                    }
                    is Resource.Error -> {
                        val responseCode: Int? = it.responseCode
                        val errorMessage: String? = it.message
                        dismissProgress()
                        if (it.throwable?.message == "ERROR_INTERNETCONNECTION") {
                            handleFailure(
                                USER_API,
                                responseCode,
                                errorMessage
                            )
                        } else {
                            handleError(responseCode, errorMessage)
                        }
                    }
                    is Resource.Loading -> {
                    }
                    else -> {}
                }
            }
        }

        // Organization data response
        lifecycleScope.launch() {
            // Organization results go to saveOrgData, which also decides where the user lands
            // next.
            mViewModel.resposne.collect {
                when (it) {
                    is Resource.Success -> {
                        val detailResponse = it.data
                        if (detailResponse != null) {
                            saveOrgData(detailResponse)
                        }
                    }
                    is Resource.Error -> {
                        val responseCode: Int? = it.responseCode
                        val errorMessage: String? = it.message
                        dismissProgress()
                        if (it.throwable?.message == "ERROR_INTERNETCONNECTION") {
                            // This collector passes the literal step 2, which handleFailure treats
                            // the same as USER_API.
                            handleFailure(
                                2,
                                responseCode,
                                errorMessage
                            )
                        } else {
                            handleError(responseCode, errorMessage)
                        }
                    }
                    is Resource.Loading -> {
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * The WebView stays hidden until onPageFinished, and cache, SSL choices, history and form data
     * are cleared. Form and password saving are turned off. JavaScript must stay enabled for the
     * email auto-fill script injected in onPageFinished.
     */
    private fun setupWebView() {
        with(binding.webView) {
            webViewClient = LoginWebViewClient()
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            visibility = View.GONE
            clearCache(true)
            clearSslPreferences()
            clearHistory()
            clearFormData()
            isScrollbarFadingEnabled = false
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        }

        binding.webView.settings.apply {
            this.saveFormData = false
            this.savePassword = false
            userAgentString = MyUtility.getUserAgent(this@ZeusLoginActivity)
            this.javaScriptEnabled = true
            this.domStorageEnabled = true
        }

        // Cookies are removed here so a fresh state value is stored before the start URL loads.
        removeAllCookie()
        binding.webView.loadUrl("")
    }

    /**
     *   Custom WebViewClient class implemented
     */

    private inner class LoginWebViewClient : WebViewClient() {
        /**
         * Returning the superclass result lets the WebView keep loading the redirect itself. This
         * override only logs the URL, counts the redirect, shows progress and marks that a login
         * step happened.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logLoginData("shouldOverrideUrlLoading : Redirection Urls: $request")
            shouldOverrideUrlCounter++
            showProgress()
            isLoginClicked = true
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Logs the header names and URL of each request and returns the superclass result, so no
         * response is replaced.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest
        ): WebResourceResponse? {
            logLoginData("shouldInterceptRequest : header : ${request.requestHeaders.keys}")
            logLoginData("shouldInterceptRequest :url : ${request.url}")
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * With no connection the screen closes. Otherwise the wait layout and dialog are hidden
         * and the page is shown unless the code exchange has begun. The if covers only the
         * visible() call, so the email injection still runs when autoFillDomain is true.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            logLoginData("onPageFinished : url : $url")
            if (!MyUtility.isConnectedonSpalsh()) {
                displayNetworkError()
            } else {
                binding.waitForAuthLayout.gone()
                dismissProgress()
                if(!isAuthTokenApiCalled)
                binding.webView.visible()
                if (autoFillDomain) binding.webView.evaluateJavascript(
                    LoginUtil.JsToInjectWithEmail(
                        emailId ?: ""
                    )
                ) {}
                Analytics.Builder().setEvent(MixPanelEvents.loginScreen).build().sendError()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The URL must contain "code=" and pass MyUtility.isContianedState. A null URL throws
            // here because of the !!.
            if (url!!.contains("code=") && MyUtility.isContianedState(url)) {
                val code = OAuthUtil.parseTokenforCode(url)
                // Codes of five characters or fewer are ignored, so "abc12" is skipped and
                // "abc123" is accepted.
                if (code != null && code.length > 5) {
                    SharedPreferencesManager.getInstance().setCode(code)
                    Analytics.Builder()
                        .setEvent(MixPanelEvents.loginAuthentication)
                        .setStatus("Yes")
                        .build()
                        .sendSuccess()

                    // The token request takes the client id and secret from preferences, the code
                    // just saved, the grant type "authorization_code" and the verifier held in
                    // MyUtility.
                    val body = RequestModel()
                    body.setClient_id(SharedPreferencesManager.getClientId())
                    body.setClient_secret(SharedPreferencesManager.getcsecId())
                    body.setAuth_code(SharedPreferencesManager.getInstance().code)
                    body.setGrant_type("authorization_code")
                    body.setCode_verifier(MyUtility.verifier_code)

                    // The flag is set and the WebView hidden before the request, so later page
                    // loads cannot show the login page again. The response arrives on
                    // authorizationResponse and is handled in setupObservers.
                    isAuthTokenApiCalled = true
                    binding.webView.invisible()
                    showProgress()
                    mViewModel.getRefreshToken(body)

                }
            }
        }

        override fun onLoadResource(view: WebView?, url: String) {
            logLoginData("onLoadResource : Redirection Url : $url")
            super.onLoadResource(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            logLoginError("onReceivedError : error: " + error?.description)
            // A failed sub-resource does not end the login; only the page itself counts.
            if (request?.isForMainFrame == false) {
                return
            }
            // With no connection the screen closes at once, before the error text is checked.
            if (!MyUtility.isConnectedonSpalsh()) {
                displayNetworkError()
            } else {
                // && binds tighter than ||, so the screen closes on "denied" or
                // "ERR_NAME_NOT_RESOLVED" at any time, but on "ERR_INTERNET_DISCONNECTED" only
                // before the first redirect. The error is dereferenced with !!, so a null error
                // throws here.
                if (error!!.description
                        .contains("denied") ||
                    !this@ZeusLoginActivity.isLoginClicked &&

                    error.description.contains(
                        "ERR_INTERNET_DISCONNECTED"
                    ) ||
                    error.description
                        .contains("ERR_NAME_NOT_RESOLVED")
                ) {
                    logLoginData("onReceiverError in EmailVerification")
                    // Both tokens in ConfigManager are overwritten and the page is blanked before
                    // the screen closes.
                    ConfigManager.setAccessToken(
                        ""
                    )
                    ConfigManager.setRefreshToken(
                        ""
                    )
                    view!!.loadUrl("about:blank")
                    dismissProgress()
                    onBackPressed()
                }
            }
        }
    }


    private fun startMaintenanceActivity(str: String?, b: Boolean) {
        Intent(
            this@ZeusLoginActivity,
            MaintainanceSegmentsActivity::class.java
        ).putExtra(str, b).putExtra("comingfrom", "syncserver")
    }

    /**
     * The dialog opens only when it is not already showing and fewer than three redirects have
     * been counted.
     */
    internal fun showProgress() {
        if (!progressbar.isShowing && shouldOverrideUrlCounter < 3) {
            progressbar.show()
        }
    }

    /**
     * Every exit path in this activity ends here. It sends the email, or an empty string, to the
     * verify-email bus when that bus exists, then finishes without calling the superclass.
     */
    override fun onBackPressed() {
        VerifyEmailScreenEventBus.busInstance
            ?.sendEvent(VerifyEventBusModel(emailId ?: ""))
        finish()
    }

    /**
     * setUpUI must run first because it assigns binding. Page callbacks are posted to the main
     * thread after onCreate returns, so the collectors are already running when a code exchange
     * can start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpUI()
        checkNetworkState()
        setupObservers()
    }

    /**
     * WebView data and cookies are cleared again on the way out, and destroy comes last because
     * the WebView cannot be used after it.
     */
    override fun onDestroy() {
        super.onDestroy()

        with(binding.webView) {
            clearCache(true)
            clearSslPreferences()
            clearHistory()
            clearFormData()
        }

        removeAllCookie()
        with(binding.webView) {
            removeAllViews()
            destroy()
        }
    }


}

/**
 * Step ids for handleFailure: AUTH_API selects the token-failure cleanup, while USER_API and any
 * other value select the other cleanup.
 */
const val AUTH_API = 0
const val USER_API = 1
