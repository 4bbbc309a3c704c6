/*
 * Runs an OAuth authorization-code sign-in inside a WebView and then hands off to app start-up.
 * setUpUI gathers the org values from preferences and the launch bundle, builds the authorize URL
 * and loads it. LoginWebViewClient watches each page start for a redirect that carries a code, and
 * getAccessToken sends that code to the view model. Two coroutines started in setupObservers
 * collect the token and org-info results: a stored token triggers the org-info request, and the
 * org-info result is saved before routing to maintenance or the main app. Failures on either
 * result log, report and close the screen through onBackPressed.
 */
package com.oblalin.aurora.sfcore.loginflow

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus
import com.oblalin.aurora.commons.eventbus.VerifyEventBusModel
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.Application.ApplicationUtil
import com.oblalin.aurora.sfcore.databinding.SfActivityLoginBinding
import com.oblalin.aurora.sfcore.loginflow.base.BaseLoginFragment
import com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel
import com.oblalin.aurora.sfcore.loginflow.network.gone
import com.oblalin.aurora.sfcore.loginflow.network.invisible
import com.oblalin.aurora.sfcore.loginflow.network.visible
import com.oblalin.aurora.sfcore.loginflow.utils.Analytics
import com.oblalin.aurora.sfcore.loginflow.utils.LoginUtil
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.extensions.viewModel
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.loginflow.utils.ConnectionLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sign-in screen of the core app, started once the work email has been verified. A WebView
 * shows the org's authorize page under org_sf_oauth_url; the redirect carrying a code is exchanged
 * for tokens, the org info is fetched and stored, and the app is started through
 * SyncServerOperations.startApp.
 */
class LoginActivity : NetworkActivity() {

    /**
     * Created on first use through the factory. setUpUI hands it to the binding, so the first
     * access happens there.
     */
    private val mViewModel: LoginViewModel by lazy {
        viewModel(BaseViewModelFactory("loginRepository"), LoginViewModel::class)
    }
    /**
     * Inflated in setUpUI. onDestroy checks isInitialized before it touches the WebView.
     */
    lateinit var binding: SfActivityLoginBinding

    /**
     * Org values used to build the authorize URL and the token request. Any of them may stay null,
     * and getAuthorizeUrl and getAccessToken then put an empty string in its place.
     */
    private var oauthUrl: String? = null
    private var clientId: String? = null
    private var redirectUrl: String? = null
    private var emailId: String? = null

    /**
     * Becomes true once the code has been sent for exchange. From then on the WebView stays
     * hidden.
     */
    private var isAuthTokenApiCalled = false
    /**
     * Set on any in-WebView navigation. onReceivedError uses it so that an internet-disconnected
     * error before any navigation closes the screen, while the same error after a navigation does
     * not.
     */
    private var isLoginClicked = false

    /**
     * Stays true when no login_bundle is passed.
     */
    private var autoFillDomain: Boolean = true

    /**
     * Seeded from the current network state in checkNetworkState. If the network is already up at
     * start, the observer's first "available" callback does not show online mode; only a change
     * from offline does.
     */
    var isAlreadyConnected = false
    private lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Taken from the login bundle (param7 and param8) and passed unchanged to startApp once
     * sign-in completes.
     */
    var shareBoolean = false
    var shareIntent: Intent? = null

    //network connection check using mobile data, wifi and airplane check.
    private fun checkNetworkState() {
        connectionLiveData = ConnectionLiveData(this)
        if (MyUtility.isNetworkConnected()) {
            isAlreadyConnected = true
        }

        // Worked case: the screen starts online, so the flag is true. A lost callback shows
        // offline mode and clears the flag. The next available callback then shows online mode.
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

    internal fun showProgress() {
        binding.showLoading = true
    }

    internal fun dismissProgress() {
        binding.showLoading = false
    }

    private fun displayNetworkError() {
        // Reports the loss with the same marker message that the observers test for, then closes
        // the screen the same way as Back.
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        onBackPressed()
    }

    /**
     * Any API error not caused by lost connectivity: a generic message is logged and reported, and
     * the screen closes.
     */
    private fun handleError(code: Int?, msg: String?) {
        BugFenderUtil.logErrorModule(java.lang.Exception(msg))
        // A null msg is replaced by the generic string only in the analytics event; the logged
        // exception keeps the null message.
        Analytics.Builder()
            .setEvent(MixPanelEvents.loginStatus)
            .setErrorCode(code)
            .setErrorMessage(msg ?: getString(R.string.error_something_went_wrong_try_later))
            .build()
            .sendError()
        onBackPressed()
    }

    // step 0 is the token response; any other step is the org info api
    private fun handleFailure(step: Int, code: Int?, msg: String?) {
        // Both branches clear stored preference data, each through a different ApplicationUtil
        // call, and log to the logout module. Only step 0 also sends the token-expired logout
        // event.
        when (step) {
            0 -> {
                logLogoutData("In login token response error")
                ApplicationUtil.clearApplicationDataSharedPref(false)
                FireBaseAnalytics.getInstance().tokenExpiredLogoutEvent()
            }
            else -> {
                ApplicationUtil.clearApplicationDataSharedPrefAtpermissionremoved()
                logLogoutData("Error in org info api")
            }
        }
        Analytics.Builder()
            .setEvent(MixPanelEvents.loginStatus)
            .setErrorCode(code)
            .setErrorMessage(msg)
            .build()
            .sendError()
        // Unlike handleError, this path also shows the connection error before closing.
        displayNetworkError()
    }

    // to remove all existing cookies
    private fun removeAllCookie() {
        val cookieManager = CookieManager.getInstance()
        // Removal is asynchronous. The flush runs in its completion callback, on the IO
        // dispatcher, so it is ordered after the removal has finished.
        cookieManager.removeAllCookies {
            lifecycleScope.launch(Dispatchers.IO) {
                cookieManager.flush()
            }
        }
    }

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
     * The authorize page of the org: response type code, the client id and the redirect URL, with
     * the email as login hint when one is known.
     */
    private fun getAuthorizeUrl(): String {
        // A missing trailing slash is added so the path joins cleanly: "abc" becomes
        // "abc/services/oauth2/authorize?...", while "abc/" is kept as it is. A null oauthUrl
        // leaves only the path.
        var host = oauthUrl ?: ""
        if (!host.endsWith("/")) {
            host = "$host/"
        }
        // Uri.encode percent-encodes the client id and redirect URL, so characters such as ":" and
        // "/" in the redirect URL reach the server as query data rather than URL structure.
        var url = host + "services/oauth2/authorize?response_type=code" +
                "&client_id=" + Uri.encode(clientId ?: "") +
                "&redirect_uri=" + Uri.encode(redirectUrl ?: "")
        // setUpUI has already replaced an empty email with BaseLoginFragment.EMAIL_ID, so the hint
        // is skipped only when that value is empty too.
        if (emailId.isNotNullAndEmpty()) {
            url += "&login_hint=" + Uri.encode(emailId)
        }
        return url
    }

    /**
     * The code goes in the token URL; the grant's other values go as headers.
     */
    private fun getAccessToken(code: String) {
        val url = MyUtility.getRefreshTokenUrl() + "?code=" + Uri.encode(code)
        val map: HashMap<String, String> = HashMap()
        map["grant_type"] = "authorization_code"
        map["client_id"] = clientId ?: ""
        // The secret is read from preferences at call time and is not held in a field of this
        // activity.
        map["client_secret"] = SharedPreferencesManager.getcsecId()
        map["redirect_uri"] = redirectUrl ?: ""
        // The answer arrives on authorizationResponse, which is collected in setupObservers.
        mViewModel.getRefreshToken(url, map)
    }

    private fun saveToken(authorizationResponse: AuthorizationResponse) {
        // Both tokens must be present. If either is null, nothing is saved and the screen closes.
        if (authorizationResponse.accessToken != null && authorizationResponse.refreshToken != null) {
            SharedPreferencesManager.saveAccessToken(authorizationResponse.accessToken)
            SharedPreferencesManager.saveRefreshToken(authorizationResponse.refreshToken)
            // Only the two tokens are checked above; instanceUrl is passed on whatever its value.
            SharedPreferencesManager.getInstance().saveInstance_url(authorizationResponse.instanceUrl)
            SharedPreferencesManager.getInstance().setSimpplrUserActive("Active")
            // After the tokens are stored, the next step is the org info request.
            mViewModel.getAppConfigData()
        } else {
            onBackPressed()
        }
    }

    fun saveOrgData(responseModel: BaseResponse<OrgInfoDeatil>) {
        // A response without a result returns before any coroutine starts. The progress shown
        // since onPageStarted then stays up, and no navigation happens.
        val orgResult: OrgInfoDeatil = responseModel.result ?: return
        // lifecycleScope runs on the main dispatcher, so the save and the calls after it start on
        // the main thread. The coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val loginDataPreference = SharedPreferencesManager.getInstance()
            // Stores the org result before the locale, analytics and routing steps that follow it
            // in this coroutine.
            LoginUtil.saveDataToDatabaseAfterSuccess(orgResult, loginDataPreference)

            if (orgResult.languageLocaleKey.isNotNullAndEmpty()) {
                val localeManager = LocaleManager()
                localeManager.isToShowLanguageChangeDialog(
                    this@LoginActivity,
                    orgResult.languageLocaleKey
                )
            }

            Analytics.Builder()
                .setEvent(MixPanelEvents.loginStatus)
                .setStatus(BaseLoginFragment.YES)
                .build()
                .sendSuccess()
            FireBaseAnalytics.getInstance().logUserProperties()
            DatabaseManager_room.getInstance().getPopularSearchFromAPI()

            // Every branch either finishes this activity through startMaintenanceActivity or calls
            // startApp. The checks run in order, so an enabled maintenance mode wins over the
            // segment flags.
            withContext(Dispatchers.Main) {
                // Priority order: maintenance mode, then segmentation in progress, then segment
                // mode without a segment. Only the last branch starts the app.
                if (SharedPreferencesManager.getisMaintenanceModeEnabled()) {
                    startMaintenanceActivity(
                        "comingforMaintainance",
                        SharedPreferencesManager.getisMaintenanceModeEnabled()
                    )
                } else if (SharedPreferencesManager.getissegmentationInProgress()) {
                    startMaintenanceActivity(
                        "issegmentationInProgress",
                        SharedPreferencesManager.getissegmentationInProgress()
                    )
                } else if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled() &&
                    SharedPreferencesManager.getInstance().getSegmentId().isNullOrEmpty()
                ) {
                    startMaintenanceActivity(
                        "segmentFailed",
                        SharedPreferencesManager.getInstance().getisSegmentModeEnabled()
                    )
                } else {
                    SyncServerOperations.getInstance()
                        .startApp(this@LoginActivity, shareBoolean, shareIntent)
                }
                // Progress is cleared after the routing call in all four branches.
                dismissProgress()
            }

            // These calls come after routing. finish only schedules destruction, so they are still
            // made in the same coroutine. A null peopleId is sent as an empty string.
            mViewModel.sendAppInstallLog(
                orgResult.peopleId ?: "",
                SharedPreferencesManager.getOrgIdFromEmail()
            )
            mViewModel.downloadAllCSSAndJS(
                SharedPreferencesManager.getBaseUrl(),
                SharedPreferencesManager.getPackageVersion()
            )
            mViewModel.sendFCMTokenToServer()
            SyncServerOperations.getInstance().fetchFollowingPeopleAndFeaturedSites()
        }
    }

    private fun startMaintenanceActivity(str: String, b: Boolean) {
        // The extra named by str carries b. Each caller passes the flag it has just tested as
        // true.
        val maintenanceIntent = Intent(this@LoginActivity, MaintenanceModeActivity::class.java)
            .putExtra(str, b).putExtra("comingfrom", "syncserver")
        startActivity(maintenanceIntent)
        // Finishing removes the login screen from the back stack.
        finish()
    }

    private fun setUpUI() {
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_login)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        // Initial layout flags: no error, and neither browser-login mode.
        binding.anyError = false
        binding.isLoginVaiBrowser = false
        binding.isComingFromBrowserLogin = false
        // Progress stays up until a page finishes in onPageFinished.
        showProgress()

        // The org values stored at email verification; a login_bundle may name them too.
        oauthUrl = SharedPreferencesManager.getOrgSfInstanceUrl()
        clientId = SharedPreferencesManager.getClientId()
        emailId = SharedPreferencesManager.getUserEmail()
        // Bundle values only fill gaps. param1 and client_id are used only when the stored value
        // is not valid. redirect_url always comes from the bundle, and param5 replaces the stored
        // email when it is present.
        intent.getBundleExtra("login_bundle")?.let {
            if (!MyUtility.isValidString(oauthUrl)) {
                oauthUrl = it.getString("param1")
            }
            if (!MyUtility.isValidString(clientId)) {
                clientId = it.getString("client_id")
            }
            redirectUrl = it.getString("redirect_url")
            it.getString("param5")?.let { email -> emailId = email }
            autoFillDomain = it.getBoolean("param6", true)
            shareBoolean = it.getBoolean("param7")
            // The value is cast to Intent; a value of any other type throws ClassCastException
            // here.
            it.get("param8")?.let { shared ->
                shareIntent = shared as Intent
            }
        }
        if (!emailId.isNotNullAndEmpty()) {
            emailId = BaseLoginFragment.EMAIL_ID
        }
        setupWebView()
        // The URL passes through AntiXSS before it is loaded. setupWebView must run first so that
        // LoginWebViewClient sees this first load.
        binding.webView.loadUrl(MyUtility.AntiXSS(getAuthorizeUrl()))
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Login.Login.toString(), this, null)
    }

    private fun setupObservers() {

        // Token response
        lifecycleScope.launch {
            mViewModel.authorizationResponse.collect {
                when (it) {
                    is Resource.Success -> {
                        // A success without data is ignored, and the progress stays shown.
                        val authorizationResponse = it.data
                        if (authorizationResponse != null) {
                            saveToken(authorizationResponse)
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        // The marker message sends connectivity failures to handleFailure as step
                        // 0. Every other error goes to handleError.
                        if (it.throwable?.message == "ERROR_INTERNETCONNECTION") {
                            handleFailure(0, it.responseCode, it.message)
                        } else {
                            handleError(it.responseCode, it.message)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Org info response
        lifecycleScope.launch {
            // resposne carries the org-info result requested by saveToken.
            mViewModel.resposne.collect {
                when (it) {
                    is Resource.Success -> {
                        val detailResponse = it.data
                        if (detailResponse != null) {
                            saveOrgData(detailResponse)
                        }
                    }
                    is Resource.Error -> {
                        dismissProgress()
                        if (it.throwable?.message == "ERROR_INTERNETCONNECTION") {
                            // Step 1 selects the org-info branch of handleFailure.
                            handleFailure(1, it.responseCode, it.message)
                        } else {
                            handleError(it.responseCode, it.message)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The WebView starts hidden, with cache, history and form data cleared, so no earlier session
     * carries over. JavaScript is needed for the email injection in onPageFinished.
     */
    private fun setupWebView() {
        with(binding.webView) {
            webViewClient = LoginWebViewClient()
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            visibility = View.GONE
            clearCache(true)
            clearHistory()
            clearFormData()
            isScrollbarFadingEnabled = false
        }

        // Form data saving is off, the user agent comes from MyUtility, and DOM storage is enabled
        // along with JavaScript.
        binding.webView.settings.apply {
            this.saveFormData = false
            userAgentString = MyUtility.getUserAgent()
            this.javaScriptEnabled = true
            this.domStorageEnabled = true
        }

        // Cookies are cleared after the settings are applied and before setUpUI loads the URL. The
        // removal itself completes asynchronously.
        removeAllCookie()
    }

    /**
     * Takes the code from a redirect to the redirect URL. Returns null for any other page.
     */
    private fun getCodeFromUrl(url: String?): String? {
        // A URL without "code=" anywhere returns null without being parsed.
        if (url == null || !url.contains("code=")) {
            return null
        }
        // The prefix check applies only when redirectUrl is a valid string; otherwise any URL with
        // a code parameter is accepted. Example: with redirect "R", the URL "R?code=abc123" yields
        // "abc123", while a page outside "R" with "code=" in its query yields null.
        if (MyUtility.isValidString(redirectUrl) && !url.startsWith(redirectUrl!!)) {
            return null
        }
        // getQueryParameter decodes the value. It returns null when "code=" appeared only as the
        // end of another key, such as "errorcode=".
        return Uri.parse(url).getQueryParameter("code")
    }

    private inner class LoginWebViewClient : WebViewClient() {
        /**
         * Marks that a navigation happened. It returns the default result, so the WebView loads
         * every URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logLoginData("shouldOverrideUrlLoading : Redirection Urls: " + request?.url)
            isLoginClicked = true
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            logLoginData("onPageFinished : url : $url")
            // Connectivity is checked again on each finished page, and being offline closes the
            // screen.
            if (!MyUtility.isNetworkConnected()) {
                displayNetworkError()
            } else {
                binding.waitForAuthLayout.gone()
                // After the code has been taken, pages that still finish leave the WebView hidden
                // and the progress shown.
                if (!isAuthTokenApiCalled) {
                    dismissProgress()
                    binding.webView.visible()
                    // While autoFillDomain is true, the email script runs on each finished page
                    // before the code is taken, and its result is ignored.
                    if (autoFillDomain) binding.webView.evaluateJavascript(
                        LoginUtil.JsToInjectWithEmail(emailId ?: "")
                    ) {}
                }
                Analytics.Builder().setEvent(MixPanelEvents.loginScreen).build().sendSuccess()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val code = getCodeFromUrl(url)
            // A short or missing code is ignored and the WebView keeps loading.
            if (!isAuthTokenApiCalled && code != null && code.length > 5) {
                // The code is kept in preferences as well before the exchange starts.
                SharedPreferencesManager.getInstance().setCode(code)
                Analytics.Builder()
                    .setEvent(MixPanelEvents.loginAuthentication)
                    .setStatus(BaseLoginFragment.YES)
                    .build()
                    .sendSuccess()
                // Set before the load is stopped, so later page starts skip this block and
                // onReceivedError returns early. At most one exchange starts per activity.
                isAuthTokenApiCalled = true
                binding.webView.stopLoading()
                binding.webView.invisible()
                binding.waitForAuthLayout.visible()
                showProgress()
                getAccessToken(code)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            logLoginError("onReceivedError : error: " + error?.description)
            // The redirect page itself need not load once the code has been taken.
            if (isAuthTokenApiCalled || request?.isForMainFrame == false) {
                return
            }
            // Only main-frame errors that occur before the code is taken reach this point. Offline
            // shows the network error. Otherwise only the listed error texts clear both tokens,
            // blank the page and close the screen; any other error leaves the page as it is.
            if (!MyUtility.isNetworkConnected()) {
                displayNetworkError()
            } else if (error != null && (error.description.contains("denied") ||
                        !isLoginClicked && error.description.contains("ERR_INTERNET_DISCONNECTED") ||
                        error.description.contains("ERR_NAME_NOT_RESOLVED"))
            ) {
                // The tokens are overwritten with empty strings rather than removed.
                SharedPreferencesManager.saveAccessToken("")
                SharedPreferencesManager.saveRefreshToken("")
                view?.loadUrl("about:blank")
                dismissProgress()
                onBackPressed()
            }
        }
    }

    /**
     * Back posts the email (or "") to the verify-email bus and then finishes.
     */
    override fun onBackPressed() {
        VerifyEmailScreenEventBus.busInstance
            .sendEvent(VerifyEventBusModel(emailId ?: ""))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setUpUI must run first: it inflates the binding the other steps use.
        setUpUI()
        // Network observation and result collection start after the WebView load has been issued.
        checkNetworkState()
        setupObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unset lateinit property throws UninitializedPropertyAccessException, so this
        // check keeps onDestroy from failing when setUpUI never ran.
        if (this::binding.isInitialized) {
            with(binding.webView) {
                clearCache(true)
                clearHistory()
                clearFormData()
                removeAllViews()
                // destroy runs last because the WebView cannot be used after it.
                destroy()
            }
        }
    }
}
