/*
 * Runs the onboarding screen. It goes fullscreen, fills a ViewPager with onboarding pages and
 * keeps a row of five indicator dots and a Firebase screen event in step with the selected page.
 * It also watches connectivity through ConnectionLiveData. "Get Started" stores the tutorial-shown
 * flag, opens VerifyEmailActivity with any wrapped EXTRA_INTENT and finishes. When launched with
 * appUpdate true, a dialog offers an update that is logged to Mixpanel and opens the Play Store.
 */
package com.oblalin.aurora

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.oblalin.aurora.application.App
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.onboarding.OnboardingHelper
import com.oblalin.aurora.zeus.loginflow.utils.ConnectionLiveData
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity

import java.util.ArrayList

import org.json.JSONObject

class OnboradingActivity : NetworkActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: OnboardingViewPagerAdapter
    lateinit var ivArrayDotsPager: ArrayList<ImageView>
    private lateinit var llPagerDots: LinearLayout
    private lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Set to true when the network is up at startup and reset to false on each loss, so online
     * mode appears only after a drop.
     */
    private var isAlreadyConnected = false

    /**
     * Trace: the app starts offline, so the flag is false, and the first true emission calls
     * showOnlineMode. Starting online sets the flag to true, so true emissions do nothing until a
     * loss shows offline mode and clears the flag.
     */
    private fun checkNetworkState() {
        connectionLiveData = ConnectionLiveData(this)
        if (MyUtility.isNetworkConnected()) {
            isAlreadyConnected = true
        }
        // Online mode is only shown after the connection was lost before
        connectionLiveData.observe(this) { isAvailable ->
            if (isAvailable) {
                if (!isAlreadyConnected) {
                    showOnlineMode()
                }
            } else {
                showOfflineMode()
                isAlreadyConnected = false
            }
        }
    }

    /**
     * The market scheme opens the Play Store app. If nothing handles it, ActivityNotFoundException
     * falls back to the web URL for the same package.
     */
    private fun moveToPlayStore() {
        val appPackageName: String = packageName
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Only non-null arguments become properties. For example, (softForceAction, null, "update")
     * sends {"update_action":"update"}. A JSON error is logged, and the event is still sent with
     * whatever was added.
     */
    private fun sendMixPanelEvent(event: MixPanelEvents, msgType: String?, actionOnPopUp: String? = null) {

        val eventObj = JSONObject()
        try {
            msgType?.let { eventObj.put("message_type", it) }
            actionOnPopUp?.let { eventObj.put("update_action", it) }

        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(event, eventObj)
    }

    /**
     * The flag is written to the preferences manager of the running app type. Any other app type
     * stores nothing.
     */
    private fun setOnboardingValueToDatabase() {
        if (App.getAppType() == App.CORE_APP) {
            SharedUserPreferencesManager.getInstance().setIsOnboardingTutorialsShown(true)
        } else if (App.getAppType() == App.ZEUS_APP) {
            com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager.getInstance().setIsOnboardingTutorialsShown(true)
        }
    }

    private fun setUpViewPager() {
        viewPager = findViewById(R.id.viewPager)
        val supportFragmentManager = supportFragmentManager
        pagerAdapter = OnboardingViewPagerAdapter(supportFragmentManager, this, OnboardingHelper.getOnboardingScreens(resources))
        viewPager.adapter = pagerAdapter
        // The page listener is attached further down, so the first page's event is logged here.
        FireBaseAnalytics.getInstance().setOnBoardingEvent("screen1")
        llPagerDots = findViewById(R.id.llPagerDots)
        // The dots must exist before index 0 is marked as selected.
        setupPagerIndicatorDots()
        ivArrayDotsPager[0].setImageResource(R.drawable.tab_selected)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                // All five dots are reset, then the selected one is highlighted. Position 2, for
                // example, selects the third dot and logs "screen3".
                for (i in 0..4) {
                    ivArrayDotsPager[i].setImageResource(R.drawable.tab_unselected)
                }
                ivArrayDotsPager[position].setImageResource(R.drawable.tab_selected)
                FireBaseAnalytics.getInstance().setOnBoardingEvent("screen" + (position + 1))

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    /**
     * Creates exactly five dots with 5-pixel side margins. bringToFront keeps the dot row drawn
     * above the pager.
     */
    private fun setupPagerIndicatorDots() {
        ivArrayDotsPager = ArrayList()
        for (i in 0..4) {
            ivArrayDotsPager.add(ImageView(this))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(5, 0, 5, 0)
            ivArrayDotsPager[i].layoutParams = params
            ivArrayDotsPager[i].setImageResource(R.drawable.tab_unselected)
            llPagerDots.addView(ivArrayDotsPager[i])
            llPagerDots.bringToFront()
        }
    }

    private fun showNetworkError() {
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature and fullscreen flags are set before setContentView installs the
        // layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        setContentView(R.layout.content_onborading)

        val btnGetStarted = findViewById<AppCompatTextView>(R.id.btnGetStarted)
        // The activity is the lifecycle owner, so connectivity updates stop when it is destroyed.
        checkNetworkState()
        btnGetStarted.setOnClickListener {
            setOnboardingValueToDatabase()
            val nextActivityIntent = Intent(this@OnboradingActivity, VerifyEmailActivity::class.java)
            // A wrapped intent passed to this screen is passed on to VerifyEmailActivity. If it
            // reads as null, an empty Intent is put instead, so the extra is still present.
            if (intent != null && intent.hasExtra(Intent.EXTRA_INTENT)) {
                val newIntent =
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                nextActivityIntent.putExtra(Intent.EXTRA_INTENT, newIntent ?: Intent())
            }
            startActivity(nextActivityIntent)
            FireBaseAnalytics.getInstance()
                .setGetStartedEvent("screen" + (viewPager.currentItem + 1))
            finish()
        }
        // The click listener above reads viewPager only when clicked, so setting up the pager
        // afterwards is safe.
        setUpViewPager()
        if (intent != null && intent.hasExtra("appUpdate") && intent.getBooleanExtra(
                "appUpdate",
                false
            )
        ) {
            // The only button records a softForceAction event with update_action "update" and then
            // opens the store listing.
            val positiveButtonClick = DialogInterface.OnClickListener { dialog, which ->
                sendMixPanelEvent(
                    MixPanelEvents.softForceAction,
                    null,
                    "update"
                )
                moveToPlayStore()
            }
            DialogUtil.getInstance().genricDialog(
                this,
                getString(R.string.app_update_force_update_title),
                getString(R.string.app_update_force_update_message),
                getString(R.string.app_update_update),
                null,
                positiveButtonClick,
                null,
                null
            )
        }

    }


}
