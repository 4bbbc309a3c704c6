/*
 * Routes an incoming deep link intent using flags kept in SharedPreferenceManagerCommon. It may
 * open the maintenance or segment screen, send the user to login, or ask the view model to resolve
 * the link on the server. onCreate registers the response collector before handleLaunchDecision
 * can start that request. A resolved link, or an empty response on error, is serialised with Gson
 * and passed to the home screen together with the original intent data. When nobody is logged in,
 * a link on a known host is saved in DeeplinkUtil before the login screen opens.
 */
package com.oblalin.aurora.deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.gson.Gson
import com.oblalin.aurora.commons.eventbus.OnBoardingEventModel
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.utils.DeeplinkUtil
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.splash.getHomeScreenIntent
import com.oblalin.aurora.splash.getMaintainanceSegmentsIntent
import com.oblalin.aurora.splash.handleLoginRedirection
import com.oblalin.aurora.util.BugFenderUtillWrapper
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.verifyEmail.BaseViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeepLinkHandlerActivity : SplashActivity() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Built on first access, which happens inside the response collector or in handleDeeplLink.
     */
    private val mViewModel by lazy {
        viewModel(BaseViewModelFactory("deepLinkRepository"),DeepLinkHandlerViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        fillUiControlsWithDataAndAction()
    }

    private fun fillUiControlsWithDataAndAction(){
        subscribesNetworkEventObserver()
        setObserverForResponse()
        handleLaunchDecision()
    }

    @SuppressLint("CheckResult")
    private fun handleDeeplLink(dataUri: Uri?) {
        // Clears any stored pre-login link before this one is resolved, so an earlier saved link
        // is not left behind.
        setDeepLinkURIClickedBeforeLogin(null)
        // A null Uri becomes the text "null" through toString() and is sent as it is.
        mViewModel.getDeepLinkDataFromServer(DeepLinkUrlBody(dataUri.toString()),this)
    }

    private fun handleDeepLinkData(it: BaseResponse<LinkJson>) {
        val homeScreenIntent = getHomeScreenIntent()
        homeScreenIntent.data = intent.data
        // On error the response has no result, and Gson then writes the text "null" as the extra.
        homeScreenIntent.putExtra("deepLinkJSON", Gson().toJson(it.result))
        startActivity(homeScreenIntent)
        // Finishing removes this activity from the back stack once the home screen opens.
        finish()
    }

    private fun handleLaunchDecision(){
        // If any of maintenance mode, segment mode or segmentation in progress is set, the
        // maintenance path runs, and it checks the login code again.
        if (SharedPreferenceManagerCommon.getisMaintenanceModeEnabled() || SharedPreferenceManagerCommon.getisSegmentModeEnabled() || SharedPreferenceManagerCommon.getissegmentationInProgress() == true) {
            handleMaintenanceAndSegmentation()
        }else{
            // A non-empty code counts as logged in, the same test that isUserLoggedIn uses.
            if (SharedPreferenceManagerCommon.code.isNotEmpty()) {
                BugFenderUtillWrapper.logLogoutDataForBugFender("startapp() in handleLaunchDecision() in DeepLinkHandlerActivity.java");
                startApp();
            } else {
                handleLogout()
                BugFenderUtillWrapper.logLogoutDataForBugFender("handleLogout() in handleLaunchDecision()in DeepLinkHandlerActivity.java");
                finish()
            }
        }
    }
    private fun handleMaintenanceAndSegmentation(){

        if (SharedPreferenceManagerCommon.code.isNotNullAndEmpty()) {
            // Branch order sets priority: maintenance first, then segmentation in progress, then a
            // failed segment (segment mode on but no segmentId). Segment mode with a segmentId
            // starts the app normally.
            if (SharedPreferenceManagerCommon.getisMaintenanceModeEnabled()) {
                val intent = getMaintainanceSegmentsIntent()
                intent.putExtra("comingforMaintainance", SharedPreferenceManagerCommon.getisMaintenanceModeEnabled())
                intent.putExtra("comingfrom", "splash")
                startActivity(intent)
            } else if (SharedPreferenceManagerCommon.getissegmentationInProgress()) {
                val intent = getMaintainanceSegmentsIntent()
                intent.putExtra("issegmentationInProgress", SharedPreferenceManagerCommon.getissegmentationInProgress())
                intent.putExtra("comingfrom", "splash")
                startActivity(intent)
            } else if (SharedPreferenceManagerCommon.getisSegmentModeEnabled() && SharedPreferenceManagerCommon.segmentId.isEmpty()) {
                val intent = getMaintainanceSegmentsIntent()
                intent.putExtra("segmentFailed", SharedPreferenceManagerCommon.getisSegmentModeEnabled())
                intent.putExtra("comingfrom", "splash")
                startActivity(intent)

            }else{
                Log.e("logout module", "startapp called from handlemaintainanceAndSegmentation")
                startApp()
            }
        }else{
            handleLogout()
            BugFenderUtillWrapper.logLogoutDataForBugFender("handleLogout() in handleMaintenanceAndSegmentation() in DeeplinkHandlerActivity");
            finish()
        }
    }

    private fun handleLogout() {
        // Both callers reach this only with an empty code, so in practice the host check decides
        // whether the link is saved.
        if (intent != null && intent.data != null && isDeepLinkFlow(intent.data) && !isUserLoggedIn()) {
            setDeepLinkURIClickedBeforeLogin(intent.data)
        }
        BugFenderUtillWrapper.logLogoutDataForBugFender("handleLoginRedirection from handleLogout() in DeeplinkHandlerActivity.java");
        // An inactive user, matched case-insensitively on "InActive", also gets the
        // salesforceemail extra.
        if (SharedPreferenceManagerCommon.simpplrUserActive.isNotEmpty() && SharedPreferenceManagerCommon.simpplrUserActive.equals("InActive",true)) {
            sendEventForOnBoarding(OnBoardingEventModel("logout", "salesforceemail"));
        } else {
            sendEventForOnBoarding(OnBoardingEventModel("logout", ""));
        }

    }

    fun startApp() {
        // With a stored sfUserId the link is resolved on the server, and the loader stays visible
        // until the collector handles a result.
        if (SharedPreferenceManagerCommon.getsfUserId().isNotNullAndEmpty()) {
            showLoading()
            handleDeeplLink(intent.data)
        } else {
            // Without a user id, logout is left empty, so only salesforceemail or no extra is
            // added before login opens.
            if (SharedPreferenceManagerCommon.simpplrUserActive.isNotEmpty() && SharedPreferenceManagerCommon.simpplrUserActive.equals("InActive",true)) {
                BugFenderUtillWrapper.logLogoutDataForBugFender("user=InActive,handleloginredirection in startapp() in DeeplinkHandlerActivity");
                sendEventForOnBoarding(OnBoardingEventModel("","salesforceemail"));
            }else{
                BugFenderUtillWrapper.logLogoutDataForBugFender("user!=InActive,handleloginredirection in startapp() in DeeplinkHandlerActivity");
                sendEventForOnBoarding(OnBoardingEventModel("",""));
            }
            finish()
        }
    }

    private fun sendEventForOnBoarding(obj: OnBoardingEventModel) {
        val intent = handleLoginRedirection()
        // Empty strings are skipped, so OnBoardingEventModel("", "") adds no extras at all.
        if (obj.logout.isNotNullAndEmpty()) intent.putExtra("logout", obj.logout)
        if (obj.salesforceemail.isNotNullAndEmpty()) intent.putExtra("salesforceemail", obj.salesforceemail)
        startActivity(intent)
    }

    /**
     * For example, a.dev.intranetdev.example matches, but dev.intranetdev.example does not,
     * because the suffix includes the leading dot.
     */
    private fun isDeepLinkFlow(uri: Uri?): Boolean {
        // A non-empty host is one of the two link domains or a host under .dev.intranetdev.example.
        return uri != null && uri.host.isValidString() && (uri.host!!.endsWith(".dev.intranetdev.example") || uri.host.equals("links.intranet.example") || uri.host.equals("intranetlink.example"))
    }

    private fun isUserLoggedIn(): Boolean {
        return SharedPreferenceManagerCommon.code.isNotEmpty()
    }

    private fun setDeepLinkURIClickedBeforeLogin(deepLinkURI: Uri?) {
        DeeplinkUtil.setDeepLinkURIClickedBeforeLogin(deepLinkURI)

    }

    private fun setObserverForResponse() {
        lifecycleScope.launch {
            // Collection is suspended while the activity is below STARTED, so navigation from a
            // result only happens while it is started.
            lifecycle.whenStarted {
                mViewModel.response.collect {
                    when (it) {
                        is Resource.Success -> {
                            // A Success with null data is ignored, and the loader stays shown.
                            it.data?.let {
                                hideLoading()
                                handleDeepLinkData(it)
                            }
                        }
                        is Resource.Error -> {
                            // Errors still open the home screen, with an empty BaseResponse, so
                            // the link JSON has no result.
                            hideLoading()
                            handleDeepLinkData(BaseResponse<LinkJson>())
                        }
                        is Resource.NoData -> {
                            // nothing to handle yet
                        }
                        else -> {
                            // Any other Resource subtype is handled the same way as an error.
                            hideLoading()
                            handleDeepLinkData(BaseResponse<LinkJson>())
                        }
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Dismisses the loader startApp may have shown, since the activity can be destroyed before
        // a result arrives.
        hideLoading()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
