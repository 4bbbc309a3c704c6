/*
 * Shows a blocking message while the app is under maintenance or segmentation, then retries once
 * to see whether the block has been lifted. The message is picked from intent flags. Thirty
 * seconds later the activity requests the app config through LoginViewModel. setupObservers
 * collects that response and passes each success to saveOrgData, which stores the org data. If the
 * maintenance and segmentation preferences are clear, saveOrgData posts AppConfigEvent type 1 on
 * AppConfigUpdatesEventBus. This same activity subscribes to that bus in initialSetUp, and on type
 * 1 it re-enables polling and either opens Home_BaseActivity or hands off to onboarding and
 * finishes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.oblalin.aurora.commons.eventbus.OnBoardingEventBus
import com.oblalin.aurora.commons.eventbus.OnBoardingEventModel
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus
import com.oblalin.aurora.sfcore.databinding.SfActivityMaintenanceModeBinding
import com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel
import com.oblalin.aurora.zeus.loginflow.utils.ConnectionLiveData
import com.oblalin.aurora.sfcore.loginflow.utils.LoginUtil
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.extensions.viewModel
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaintenanceModeActivity : NetworkActivity() {
    private lateinit var binding: SfActivityMaintenanceModeBinding
    private var appConfigDisposable: Disposable? = null
    private lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Records whether the network was up when the activity opened, so the first "available" value
     * from ConnectionLiveData does not show the online mode again.
     */
    private var isAlreadyConnected: Boolean = false
    /**
     * Created on first use, which happens when setupObservers starts collecting.
     */
    private val mViewModel: LoginViewModel by lazy {
        viewModel(
            BaseViewModelFactory("loginRepository"),
            LoginViewModel::class
        )
    }
    /**
     * finishAffinity closes every activity in this task, so going back cannot reveal screens that
     * the maintenance block should hide.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_maintenance_mode)
        // setupObservers runs before checkIntent, so the collector is already attached when the
        // delayed config request fires.
        checkNetworkState()
        initialSetUp()
        setupObservers()
        checkIntent()

    }

    override fun onDestroy() {
        // The bus subscription outlives the activity unless it is disposed here; otherwise a later
        // type 1 event would start Home_BaseActivity from a destroyed activity.
        appConfigDisposable?.dispose()
        appConfigDisposable = null
        super.onDestroy()
    }

    private fun checkIntent() {
        intent.extras
        // Only the first true flag wins, in the order maintenance, segmentation in progress,
        // segment failed; with no flag set, the text keeps its layout value.
        if (intent.getBooleanExtra("comingforMaintainance", false)) {
            binding.tvDescNoResult.text=resources.getString(
                    R.string.error_segments_undermaintenance,
                    getString(R.string.app_name)
            )
        } else if (intent.getBooleanExtra("issegmentationInProgress", false)) {
            // App managers get the "in progress" text; other users in the same state see the
            // maintenance text.
            if (SharedPreferencesManager.getIsAppManager()) {
                binding.tvDescNoResult.text=resources.getString(
                        R.string.error_segments_inprogress_manager,
                        getString(R.string.app_name)
                )
            } else {
                binding.tvDescNoResult.text=resources.getString(
                        R.string.error_segments_undermaintenance,
                        getString(R.string.app_name)
                )
            }
        } else if (intent.getBooleanExtra("segmentFailed", false)) {
            binding.tvDescNoResult.text=resources.getString(
                    R.string.error_segments_failed,
                    resources.getString(R.string.app_name)
            )
        }
        // Re-request the app config after 30 seconds
        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first; only this one request is made per onCreate.
            delay(30000)
            mViewModel.getAppConfigData()
        }
    }

    private fun checkNetworkState() {
        connectionLiveData =
            ConnectionLiveData(this)
        // If the device is offline at start, the flag stays false, and the first "available" value
        // calls showOnlineMode.
        if (MyUtility.isNetworkConnected()) {
            isAlreadyConnected = true
        }
        connectionLiveData.observe(
            this
        ) { isNetworkAvailable: Boolean ->
            if (isNetworkAvailable) {
                if (!isAlreadyConnected) {
                    showOnlineMode()
                }
            } else {
                showOfflineMode()
                // Clearing the flag makes the next reconnection show the online mode.
                isAlreadyConnected = false
            }
        }
    }

    private fun initialSetUp() {
        // Polling stays off while this screen is shown; the type 1 handler in
        // subscribeAppConfigEvent turns it back on.
        SharedPreferencesManager.getInstance().setPollingEnable(false)
        subscribeAppConfigEvent()
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = SharedPreferencesManager.getBrandColorStick()
            }
        }
        FireBaseAnalytics. getInstance().setScreenView(ScreenViewMapping.SegmentScreen.Segment_Screen.toString(), this, null);

        // Clears every notification this app has posted, so none can open other screens while the
        // app is blocked.
        androidx.core.app.NotificationManagerCompat.from(applicationContext).cancelAll();
    }

    internal fun saveOrgData(response: BaseResponse<OrgInfoDeatil>) {
        lifecycleScope.launch {
            // With a null result, nothing is saved, but the maintenance check below still runs on
            // the stored preferences.
            response.result?.let {
                LoginUtil.saveDataToDatabaseAfterSuccess(it, SharedPreferencesManager.getInstance())
                if (it.languageLocaleKey.isNotNullAndEmpty()) {
                    val localeManager = LocaleManager()
                    localeManager.isToShowLanguageChangeDialog(
                        this@MaintenanceModeActivity,
                        it.languageLocaleKey
                    )
                }
            }

            // The event is sent only when both stored flags are false; the stored flags may have
            // just been updated by the save above.
            if (!SharedPreferencesManager.getisMaintenanceModeEnabled() && !SharedPreferencesManager.getissegmentationInProgress()) {
                // In segment mode, an empty segment id ends the coroutine without an event, so the
                // user stays on this screen.
                if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()) {
                    val segment = SharedPreferencesManager.getInstance().segmentId
                    if (segment.isEmpty() || SharedPreferencesManager.getInstance().segmentId == null) {
                        return@launch
                    }
                }
                val event = AppConfigEvent().apply {
                    // Type 1 is the only type the subscriber in subscribeAppConfigEvent handles.
                    setiEventType(1)

                }
                AppConfigUpdatesEventBus.getBusInstance().sendEvent(event)
            }
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            mViewModel.resposne.collect {
                // Loading states are skipped; an error is only printed, so after a failed request
                // the screen stays until it is reopened.
                if (it !is Resource.Loading) {
                    when (it) {
                        is Resource.Success -> {
                            if (it.data != null) {
                                saveOrgData(it.data)
                            }
                        }
                        is Resource.Error -> {
                            if (it.throwable != null) {
                                it.throwable.printStackTrace()
                            }
                        }
                        else -> {
                        }

                    }
                }
            }
        }
    }

    private fun startHomeActivity() {
        val intent = Intent(this, Home_BaseActivity::class.java)
        // The clear-task and new-task flags make the home screen the root of a new task, which
        // removes this activity from the back stack.
        intent.putExtra("comingfrom", "SplashActivity")
                .putExtra("startDashboard", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }
    private fun subscribeAppConfigEvent() {
        appConfigDisposable =
            AppConfigUpdatesEventBus.getBusInstance().toObservable().subscribe { appConfigEvent: AppConfigEvent? ->
                when (appConfigEvent?.getiEventType()) {
                    // Any other event type, or a null event, is ignored.
                    1 -> {
                        SharedPreferencesManager.getInstance().setPollingEnable(true)
                        // The maintenance flag is checked again because the event may come from
                        // another sender on the shared bus.
                        if (!SharedPreferencesManager.getisMaintenanceModeEnabled()) {
                            // Kotlin's null-safe equals returns false for a null receiver, so
                            // extras without "comingfrom" also open home. For example, "splash"
                            // opens home here, while "syncserver" falls through to the next check.
                            if(intent.extras!=null && !intent.extras!!.getString("comingfrom").equals("syncserver", true)){
                                startHomeActivity()
                            } else if (SharedPreferencesManager.getAppRunningStatus() == 1 &&
                                intent.extras!=null && !intent.extras!!.getString("comingfrom").equals("splash", true)){
                                startHomeActivity()
                            } else if (SharedPreferencesManager.getsfUserId().isNotNullAndEmpty()) {
                                startHomeActivity()
                            } else {
                                BugFenderUtil.logData(BugFenderUtil.Modulelogout,"saveOrgData in MaintenanceModeActivity")
                                // Without a user id, the onboarding bus receives an event with two
                                // empty strings; the activity finishes only if that bus exists.
                                val busInstance = OnBoardingEventBus.busInstance
                                if (busInstance != null) {
                                    busInstance.sendEvent(
                                        OnBoardingEventModel(
                                            "",
                                            ""
                                        )
                                    )
                                    finish()
                                }
                            }

                        }
                    }
                }
            }
    }


}
