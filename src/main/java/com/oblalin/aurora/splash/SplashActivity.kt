/*
 * Shows the splash screen and, after a short delay, decides whether the user goes to login or
 * onboarding, to a maintenance or segment screen, or to home. Two app types are supported, and
 * each `App.appType` branch talks only to its own lazily built view model. Control runs onCreate →
 * handleNextStep → fillUiControlsWithDataAndAction → handleLaunch. When maintenance or segment
 * flags are set and the device is connected, the response flow collector must start before the org
 * info request. The result is then saved through SplashUtility and routed by the stored flags. All
 * routing decisions read shared state from SharedPreferenceManagerCommon.
 */
package com.oblalin.aurora.splash

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblalin.aurora.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.constants.BundleConstant
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.databinding.ActivitySplashNewBinding
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.FirebaseRemoteConfigUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.utils.extensions.isValidString
import kotlinx.coroutines.launch
import java.io.File

/**
 * Declared open; handleNextStep skips the whole launch flow when the running instance is a
 * DeepLinkHandlerActivity subclass.
 */
open class SplashActivity : NetworkActivity() {
    /**
     * Delay in milliseconds before handleLaunch's runnable runs on the logo view.
     */
    private val splashTime: Long by lazy {
        (300)
    }

    /**
     * Compared case-insensitively with the stored simpplrUserActive value to decide whether login
     * redirection intents get the SALESFORCE_EMAIL extra.
     */
    private val INACTIVE = "InActive"

    /**
     * Sent as the COMING_FROM extra so the maintenance or segment screen can tell it was opened
     * from the splash.
     */
    private val SPLASH= "splash"
    /**
     * Built lazily on first access; every use sits in a CORE_APP branch, so a Zeus run never
     * constructs it.
     */
    private val mCoreViewModel: com.oblalin.aurora.sfcore.SyncData.viewModel.SyncAppDataViewModel by lazy {
        viewModel(
            this,
            BaseViewModelFactory("syncDataRepo"),
            com.oblalin.aurora.sfcore.SyncData.viewModel.SyncAppDataViewModel::class
        )
    }

    /**
     * Zeus counterpart of mCoreViewModel, touched only in ZEUS_APP branches, so core runs never
     * construct it.
     */
    private val mZeusViewModel: com.oblalin.aurora.zeus.splash.viewModel.SyncAppDataViewModel by lazy {
        viewModel(
            this,
            com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory("syncDataRepo"),
            com.oblalin.aurora.zeus.splash.viewModel.SyncAppDataViewModel::class
        )
    }

    /**
     * An appType that matches neither constant skips the update check entirely.
     */
    private fun callApiToCheckAppUpdate() {
        if (App.appType == App.CORE_APP) {
            mCoreViewModel.checkForAppUpdate()
        } else if (App.appType == App.ZEUS_APP) {
            mZeusViewModel.checkForAppUpdate()
        }
    }

    /**
     * Fires both requests back to back from handleLaunch when a code is stored; their results are
     * not observed in this class.
     */
    private fun callAppConfigAndUserProfileApiForZeus() {
        mZeusViewModel.getOrgInfoForSplash()
        mZeusViewModel.getUserInfoForSplash()
    }

    /**
     * True only when header colour, splash image URL and code are all valid strings;
     * setSplashImage also requires the cached file to exist before using it.
     */
    private fun checkForSplashImage(): Boolean {
        return isValidString(SharedPreferenceManagerCommon.headerBackgroundColor) && isValidString(
            SharedPreferenceManagerCommon.splashImageURL
        ) && isValidString(SharedPreferenceManagerCommon.code)
    }

    /**
     * Downloads only while connected. Core also needs a valid package version, while Zeus needs
     * only the base URL and reads the rest inside its view model.
     */
    private fun downloadCSSAndJSFile() {
        if (App.appType == App.CORE_APP) {
            val baseUrl = SharedPreferenceManagerCommon.baseUrl
            val packageVersion = SharedPreferenceManagerCommon.packageVersion
            if (alreadyconnected && isValidString(baseUrl) && isValidString(packageVersion)) {
                mCoreViewModel.downloadAllCSSAndJS(baseUrl, packageVersion)
            }
        } else if (App.appType == App.ZEUS_APP) {
            val baseUrl = SharedPreferenceManagerCommon.baseUrl
            if (alreadyconnected && isValidString(baseUrl)) mZeusViewModel.downloadAllCSSAndJS()
        }
    }

    private fun downloadSplashImage() {
        if (App.appType == App.CORE_APP) {
            // A null stored URL is passed as an empty string rather than skipping the call.
            mCoreViewModel.downloadSplashImage(SharedPreferenceManagerCommon.splashImageURL ?: "")
        } else if (App.appType == App.ZEUS_APP) {
            mZeusViewModel.downloadSplashImage(SharedPreferenceManagerCommon.splashImageURL ?: "")
        }
    }

    /**
     * The stored app version gates a forced sync: 41000 sets the need-sync flag to true, while
     * 42010 or higher leaves it as it is. handleLaunch runs last, after the network observer and
     * downloads are started.
     */
    private fun fillUiControlsWithDataAndAction() {
        subscribesNetworkEventObserver()
        downloadCSSAndJSFile()
        if (SharedPreferenceManagerCommon.appVersion < 42010)
            SharedPreferenceManagerCommon.setNeedSyncApi(true)
        handleLaunch()
    }
    /**
     * The response is not returned here; it arrives through the view model's resposne flow, so
     * setObserverForViewModelResponse must already be collecting, as handleLaunch ensures.
     */
    private fun getBasicOrgInfoAtStartUp(){
        if (App.appType == App.CORE_APP) {
            mCoreViewModel.getOrgInfo()
        } else if (App.appType == App.ZEUS_APP) {
            mZeusViewModel.getOrgInfo()
        }
    }

    /**
     * Reached on a Resource.Error or on a success with a null result; lanuchHomeScreen still
     * re-checks the stored code and flags before choosing a screen.
     */
    fun handleAfterGettingErrorInOrgInfoApi() {
        lanuchHomeScreen()
    }

    /**
     * Precedence is maintenance, then segmentation in progress, then segment mode with an empty
     * segment id, then startApp. The three blocking branches start the screen without calling
     * finish.
     */
    private fun handleAfterGettingSuccessInOrgInfoApi() {
        if (SharedPreferenceManagerCommon.getisMaintenanceModeEnabled()) {
            startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.COMING_FROM_MAINTINENCE ,SharedPreferenceManagerCommon.getisMaintenanceModeEnabled()).putExtra(BundleConstant.COMING_FROM,SPLASH))
        } else if (SharedPreferenceManagerCommon.getissegmentationInProgress()) {
            startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.SEGMENTION_IN_PROCESS,SharedPreferenceManagerCommon.getissegmentationInProgress()).putExtra(BundleConstant.COMING_FROM,SPLASH))
        }  else if (SharedPreferenceManagerCommon.getisSegmentModeEnabled() && SharedPreferenceManagerCommon.segmentId.isEmpty()) {
            startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.SEGMENT_FAILED,SharedPreferenceManagerCommon.getisSegmentModeEnabled()).putExtra(BundleConstant.COMING_FROM,SPLASH))
        }  else {
            SplashLogUtil.logData("calling startapp from getBasicOrgInfoAtStartUp() in splashactivity")
            startApp()
        }
    }


    private fun handleLaunch() {
        // The runnable is posted on the logo view, so it runs after splashTime on the main thread,
        // once mBinding is set. The outer check routes normally only when no maintenance or
        // segment flag is stored.
        mBinding.imageLogo.postDelayed({
            if (!SharedPreferenceManagerCommon.getisMaintenanceModeEnabled() && !SharedPreferenceManagerCommon.getisSegmentModeEnabled() && !SharedPreferenceManagerCommon.getissegmentationInProgress()) {
                val intent = intent
                val logout = intent.getStringExtra(BundleConstant.LOGOUT)
                // A LOGOUT extra whose value equals LOGOUT, in any case, wins over a stored code
                // and sends the user to onboarding.
                if (logout != null && logout.equals(BundleConstant.LOGOUT, ignoreCase = true)) {
                    launchOnBoardingScreenAfterLogoutOrAppUpdate()
                } else {
                    if (isValidString(SharedPreferenceManagerCommon.code)) {
                        if (App.appType == App.ZEUS_APP) {
                            callAppConfigAndUserProfileApiForZeus()

                        }
                        startApp()
                    } else lanchOnbaordingScreen()
                }
            } else {
                // With a blocking flag set, org info is fetched again when online so that fresh
                // flags decide the route. Offline, lanuchHomeScreen decides from the cached flags.
                SharedPreferenceManagerCommon.setIsBaseUrlAvailable()
                if (alreadyconnected){
                    // The collector is started before the request so the response emission is
                    // observed.
                    setObserverForViewModelResponse()
                    getBasicOrgInfoAtStartUp()
                }
                else
                lanuchHomeScreen()
            }
        }, splashTime)
    }

    /**
     * Deep link subclasses do not run the splash launch flow from onCreate.
     */
    private fun handleNextStep() {
        if (this !is DeepLinkHandlerActivity) fillUiControlsWithDataAndAction()
    }

    /**
     * Starts a remote config fetch for the core or Zeus app type; any other type fetches nothing.
     */
    private fun initFirebaseUtilClass() {
        if (App.appType == App.CORE_APP) {
            FirebaseRemoteConfigUtil.getInstance().fetchRemoteConfig()
        } else if (App.appType == App.ZEUS_APP) {
            com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.FirebaseRemoteConfigUtil.getInstance()
                .fetchRemoteConfig()
        }
    }

    /**
     * Used when no code is stored. Inactive users get the SALESFORCE_EMAIL extra, and the splash
     * finishes so Back does not return to it.
     */
    private fun lanchOnbaordingScreen() {
        SplashLogUtil.logData("getCode()=null ,handleLoginRedirection in handlelaunch()in splashactivity")
        val intent = handleLoginRedirection(this)
        if (isValidString(SharedPreferenceManagerCommon.simpplrUserActive) &&
            SharedPreferenceManagerCommon.simpplrUserActive.equals(INACTIVE, ignoreCase = true)
        ) {
            intent.putExtra(BundleConstant.SALESFORCE_EMAIL, BundleConstant.SALESFORCE_EMAIL)
        }
        startActivity(intent)
        finish()
    }
    /**
     * With a code, routes in the same order as handleAfterGettingSuccessInOrgInfoApi. Without one,
     * it opens login redirection with LOGOUT set; inactive users also get SALESFORCE_EMAIL and a
     * forwarded APP_UPDATE flag. Only the no-code path finishes the splash here.
     */
    private fun lanuchHomeScreen() {
        if (isNotNullAndEmpty(SharedPreferenceManagerCommon.code)) {
            if (SharedPreferenceManagerCommon.getisMaintenanceModeEnabled()) {
                startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.COMING_FROM_MAINTINENCE ,SharedPreferenceManagerCommon.getisMaintenanceModeEnabled()).putExtra(BundleConstant.COMING_FROM,SPLASH))
            } else if (SharedPreferenceManagerCommon.getissegmentationInProgress()) {
                startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.SEGMENTION_IN_PROCESS,SharedPreferenceManagerCommon.getissegmentationInProgress()).putExtra(BundleConstant.COMING_FROM,SPLASH))
            }  else if (SharedPreferenceManagerCommon.getisSegmentModeEnabled() && SharedPreferenceManagerCommon.segmentId.isEmpty()) {
                startActivity(getMaintainanceSegmentsIntent(this).putExtra(BundleConstant.SEGMENT_FAILED,SharedPreferenceManagerCommon.getisSegmentModeEnabled()).putExtra(BundleConstant.COMING_FROM,SPLASH))

            } else {
                SplashLogUtil.logData("calling startapp from handlelaunch in splashaAtivity")
                startApp()
            }
        } else {
            SplashLogUtil.logData("getcode()=null,handleLoginRedirection in splashactivity")
            val intent = handleLoginRedirection(this)
            if (SharedPreferenceManagerCommon.simpplrUserActive.isNotEmpty() && SharedPreferenceManagerCommon.simpplrUserActive.equals(
                    INACTIVE,
                    ignoreCase = true
                )
            ) {
                intent.putExtra(
                    BundleConstant.LOGOUT,
                    BundleConstant.LOGOUT
                ).putExtra(BundleConstant.SALESFORCE_EMAIL, BundleConstant.SALESFORCE_EMAIL)
                // Forwards the incoming boolean APP_UPDATE extra only when it is present,
                // defaulting to false if its type does not match.
                if (getIntent() != null && getIntent().hasExtra(BundleConstant.APP_UPDATE)) {
                    intent.putExtra(
                        BundleConstant.APP_UPDATE,
                        getIntent().getBooleanExtra(
                            BundleConstant.APP_UPDATE, false
                        )
                    )
                }
                startActivity(intent)
            } else {
                intent.putExtra(BundleConstant.LOGOUT, BundleConstant.LOGOUT)
                startActivity(intent)
            }
            finish()
        }
    }

    /**
     * Handles the LOGOUT launch. The APP_UPDATE flag is forwarded if present, LOGOUT is always
     * set, and SALESFORCE_EMAIL is added for inactive users.
     */
    private fun launchOnBoardingScreenAfterLogoutOrAppUpdate() {
        SplashLogUtil.logData("getStringExtra=logout ,handleLoginRedirection in splashactivity")
        val intent = handleLoginRedirection(this)
        if (getIntent() != null && getIntent().hasExtra(BundleConstant.APP_UPDATE)) {
            intent.putExtra(
                BundleConstant.APP_UPDATE,
                getIntent().getBooleanExtra(BundleConstant.APP_UPDATE, false)
            )
        }
        intent.putExtra(BundleConstant.LOGOUT, BundleConstant.LOGOUT)
        if (SharedPreferenceManagerCommon.simpplrUserActive.isNotEmpty() &&SharedPreferenceManagerCommon.simpplrUserActive.equals(INACTIVE,ignoreCase = true)) {
            intent.putExtra(BundleConstant.SALESFORCE_EMAIL, BundleConstant.SALESFORCE_EMAIL)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Wraps the base context with the locale from LocaleManager before super, so resources for
     * this activity resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        val context = LocaleManager().setLocale(base)

        super.attachBaseContext(context)
    }

    /**
     * Plain login redirection with no extras, finishing the splash.
     */
    private fun openOnboardingActivity() {
        val intent = handleLoginRedirection(this)
        startActivity(intent)
        finish()
    }

    /**
     * Saves the core org info through SplashUtility before routing, so the flag checks in
     * handleAfterGettingSuccessInOrgInfoApi read the newly stored values.
     */
    fun saveCoreDataInPrefernces(response: Resource.Success<BaseResponse<OrgInfoDeatil>>) {
        // A success whose result is null saves nothing and routes as an org-info error does.
        if (response.data?.result != null) {
            response.data?.result?.let {
                SplashUtility.saveCoreData(it,this)
                handleAfterGettingSuccessInOrgInfoApi()
            }
        } else {
            handleAfterGettingErrorInOrgInfoApi()
        }

    }

    /**
     * Zeus counterpart of saveCoreDataInPrefernces; a null result likewise saves nothing and takes
     * the error route.
     */
    fun saveZeusDataInPrefernces(response: com.oblalin.aurora.zeus.network.baseResponse.Resource.Success<com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.zeus.model.BasicOrgInfo.Result>>) {
        if (response.data?.result != null) {
            response.data?.result?.let {
                SplashUtility.saveZeusData(it,this)
                handleAfterGettingSuccessInOrgInfoApi()
            }
        } else {
            handleAfterGettingErrorInOrgInfoApi()
        }
    }

    /**
     * Runs in lifecycleScope, so the send is cancelled if the activity is destroyed before it
     * completes.
     */
    private fun sendFcmToServer() {
        lifecycleScope.launch() {
            if (App.appType == App.CORE_APP) {
                mCoreViewModel.sendFCMTokenToServer()
            } else if (App.appType == App.ZEUS_APP) {
                mZeusViewModel.sendFCMTokenToServer()
            }
        }
    }

    /**
     * Builds a rounded, stroked rectangle behind the logo and shows the cached image. The fill
     * comes from headerPreset: primary uses the stored primary colour, and custom uses
     * headerBackgroundColor only if SplashUtility accepts it, otherwise keeping colorPrimary. For
     * example, custom with "1A73E8" gives #1A73E8. Default gives white, and dark, any other value
     * or null gives black.
     */
    private fun setExitsSplashIcon(file: File) {
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.shape = GradientDrawable.RECTANGLE
        var color = getColor(R.color.colorPrimary)
        val headerPreset: String? = SharedPreferenceManagerCommon.headerPreset
        when (headerPreset) {
            "primary" ->  color =
                Color.parseColor("#" + SharedPreferenceManagerCommon.primaryColor)
            "custom" -> {
                if (SplashUtility.isValidColorCode(SharedPreferenceManagerCommon.headerBackgroundColor)) {
                    color =
                        Color.parseColor("#" + SharedPreferenceManagerCommon.headerBackgroundColor)
                }

            }
            "default" ->  color = Color.WHITE
            "dark" -> color = Color.BLACK
            else -> color = Color.BLACK
        }
        shape.setColor(color)
        shape.setStroke(
            resources.getDimensionPixelOffset(R.dimen.splash_icon_stroke_width),
            getColor(
                R.color.splash_icon_color
            )
        )
        shape.cornerRadius =
            resources.getDimensionPixelOffset(R.dimen.splash_icon_corner_radius).toFloat()
        mBinding.logobackground.background = shape
        // The splash layout is made visible only on this cached-image path.
        mBinding.splashLayout.visibility = View.VISIBLE
        // If the file cannot be decoded, decodeFile yields null and the logo shows no image.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        mBinding.imageLogo.setImageBitmap(bitmap)
    }

    /**
     * Collects the selected view model's response flow for the life of lifecycleScope. Errors
     * route to the error handler and successes go to the matching save method; other Resource
     * states are ignored.
     */
    private fun setObserverForViewModelResponse() {
        if (App.appType == App.CORE_APP) {
            lifecycleScope.launch {
                mCoreViewModel.resposne.collect {
                    if (it is Resource.Error) {
                        handleAfterGettingErrorInOrgInfoApi()
                    } else if (it is Resource.Success<*>) {
                        // Unchecked cast: the success payload is assumed to be a BaseResponse of
                        // OrgInfoDeatil.
                        saveCoreDataInPrefernces(it as Resource.Success<BaseResponse<OrgInfoDeatil>>)
                    }
                }
            }
        } else if (App.appType == App.ZEUS_APP) {
            lifecycleScope.launch {
                mZeusViewModel.resposne.collect {
                    if (it is com.oblalin.aurora.zeus.network.baseResponse.Resource.Error) {
                        handleAfterGettingErrorInOrgInfoApi()
                    } else if (it is com.oblalin.aurora.zeus.network.baseResponse.Resource.Success<*>) {
                        saveZeusDataInPrefernces(it as com.oblalin.aurora.zeus.network.baseResponse.Resource.Success<com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.zeus.model.BasicOrgInfo.Result>>)
                    }
                }
            }
        }
    }

    /**
     * The same brand colour tints the progress, background and indeterminate states, so the bar
     * looks the same in either mode.
     */
    private fun setProgressBarColor() {
        val colorStateList =
            ColorStateList.valueOf(SharedPreferenceManagerCommon.brandColor)
        mBinding.progressBar.progressTintList = colorStateList
        mBinding.progressBar.backgroundTintList = colorStateList
        mBinding.progressBar.indeterminateTintList = colorStateList
    }

    /**
     * Falls back to the bundled splashheader drawable tinted with splash_icon_color; Q and later
     * use BlendModeColorFilter, while older versions use the PorterDuff overload. The cached image
     * lives at splash.png in the app cache directory.
     */
    private fun setSplashImage() {
        var drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.splashheader)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable?.colorFilter = BlendModeColorFilter(
                getColor(R.color.splash_icon_color),
                BlendMode.SRC_ATOP
            )
        } else {
            drawable?.setColorFilter(getColor(R.color.splash_icon_color), PorterDuff.Mode.SRC_ATOP)
        }
        val file = File(simpplr.getInstance().cacheDir, "splash.png")
        if (checkForSplashImage() && file.exists()) {
            setExitsSplashIcon(file)
        } else {
            val validString = isValidString(SharedPreferenceManagerCommon.splashImageURL)
            val fileNotExists = !file.exists()
            // When a URL and code exist but no cached file does, the download starts and the
            // tinted default is shown meanwhile.
            if (validString && fileNotExists && isValidString(SharedPreferenceManagerCommon.code)) {
                downloadSplashImage()
                mBinding.imageLogo.setImageDrawable(drawable)
            } else {
                mBinding.imageLogo.setImageDrawable(drawable)
            }
        }
    }

    /**
     * With a stored user id, it marks the base URL available and sends the FCM token when a token
     * and code exist. It checks for updates only for logged-in users, then opens home unless
     * SplashUtility reports a passcode status. Without a user id, it goes to login redirection.
     */
    private fun startApp() {
        if (isValidString(SharedPreferenceManagerCommon.getsfUserId())) {
            SharedPreferenceManagerCommon.setIsBaseUrlAvailable()
            if (SharedPreferenceManagerCommon.fcmtoken != null && isNotNullAndEmpty(
                    SharedPreferenceManagerCommon.code
                )
            ) {
                sendFcmToServer()
            }
            if (SharedPreferenceManagerCommon.userLoggedIn) {
                callApiToCheckAppUpdate()
            }
            SplashUtility.print("passcode logs 2 home start from splash")
            // The home request is recorded before the passcode check, so it is set whether or not
            // home is opened here.
            SplashUtility.setHomeRequest()
            if (!SplashUtility.getPasscodeStatus()) {
                val intent: Intent = getHomeScreenIntent(this)
                intent.putExtra(BundleConstant.HOME_FIRST_LAUNCH, "yes")
                startActivity(intent)
                // Zero animation resources turn off the transition into the home screen.
                overridePendingTransition(0, 0)
                finish()
            }

        } else {
            SplashLogUtil.logData("getsfUserId=null,handleLoginRedirection in startApp()in splashactivity")
            val intent: Intent = handleLoginRedirection(this)
            if (isNotNullAndEmpty(SharedPreferenceManagerCommon.simpplrUserActive) && SharedPreferenceManagerCommon.simpplrUserActive.equals(
                    INACTIVE, ignoreCase = true)) {
                intent.putExtra(BundleConstant.SALESFORCE_EMAIL, BundleConstant.SALESFORCE_EMAIL)
            }
            startActivity(intent)
            finish()
        }
    }

    fun hideLoading() {
        mBinding.progressBar.gone()
    }

    /**
     * The theme is set after super.onCreate but before setContentView, so the layout inflates with
     * it. mBinding must be assigned before handleNextStep, because handleLaunch posts on
     * mBinding.imageLogo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppThemeWithoutDarkmodeSplash)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_splash_new
        ) as ActivitySplashNewBinding
        // Passes the tab_max_width dimension, truncated to an int, to SplashUtility as the screen
        // width margin.
        SplashUtility.setScreenWidthMargin(resources.getDimension(R.dimen.tab_max_width).toInt());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS first lets the white status bar colour take
        // effect.
        window.statusBarColor = Color.WHITE
        handleNextStep()
        initFirebaseUtilClass()
    }



    /**
     * Every resume resets the polling-started flag for the current app type to false.
     */
    override fun onResume() {
        super.onResume()
        if (App.appType == App.CORE_APP) {
            SharedPreferencesManager.setIsPollingStarted(false)
        } else if (App.appType == App.ZEUS_APP) {
            com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.setIsPollingStarted(false)
        }
    }




    /**
     * Assigned in onCreate; any access before setContentView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivitySplashNewBinding
    /**
     * Tints the bar with the brand colour before making it visible, so it never appears in the
     * default tint.
     */
    protected fun showLoading() {
        setProgressBarColor()
        mBinding.progressBar.visible()
    }

}
