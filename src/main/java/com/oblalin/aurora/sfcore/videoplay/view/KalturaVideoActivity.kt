/*
 * Plays one uploaded video inside a WebView and first waits, if needed, until the backend reports
 * that the video is ready. onCreate reads the entry id and status from the intent, then the view
 * model's URL and status LiveData drive the flow: while the status is not 2, each URL result
 * triggers a status query, and a status of 2 re-requests the URL so the next result reaches
 * kalturaVideoLayout and loadMedia. loadMedia fills a bundled HTML template and loads it. A
 * connectivity event bus drives an offline/connected banner, and display-cutout insets set the
 * margins of that banner and the close button.
 */
package com.oblalin.aurora.sfcore.videoplay.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.sfcore.databinding.SfActivityKalturaVideoBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.isTablet
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class KalturaVideoActivity : BaseActivity() {

    /**
     * Created in onCreate; every observer and the retry button go through it.
     */
    private lateinit var viewModel: AlbumViewerViewModel
    private lateinit var binding: SfActivityKalturaVideoBinding
    private lateinit var detector: GestureDetector
    /**
     * A present extra that is null becomes the four-letter text "null", because it is put into a
     * string template.
     */
    private var entryId = ""
    /**
     * 2 means the video is ready to play; any other value makes a URL result trigger a status
     * check. The status observer also sets it to 2.
     */
    private var videoStatus = 0
    /**
     * File.separator is "/" on Android, so this yields the scheme followed by the CDN host and a
     * "p" path segment.
     */
    private val OVP_SERVER_URL =
        "https:" + File.separator + File.separator + "cdnapisec.kaltura.com" + File.separator + "p"
    /**
     * When false, a connected event shows the connected banner; a lost connection resets it to
     * false.
     */
    var alreadyconnected = false
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Creating the container at construction makes it ready before onCreate subscribes to the
     * network bus.
     */
    init {
        compositeDisposable = CompositeDisposable()
    }

    companion object {
        /**
         * Intent extra keys. The next two are read in onCreate.
         */
        const val ENTERY_ID = "ENTERY_ID"
        const val VIDEO_STAUS = "VIDEO_STAUS"
        const val KS = "KS"
        const val PARTNER_ID = 4206413
        /**
         * Key looked up in the result's uiconfIds map to pick the player configuration.
         */
        const val playerwithtranscript = "playerWithTranscript"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_kaltura_video)
        // getting entryId from intent

        if (intent.hasExtra(ENTERY_ID)) {
            entryId = "${intent.getStringExtra(ENTERY_ID)}"
        }

        if (intent.hasExtra(VIDEO_STAUS)) {
            videoStatus = intent.getIntExtra(VIDEO_STAUS, 0)
        }
        viewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory("albumViewerRepository")
            )
                .get(AlbumViewerViewModel::class.java)

        // The WebView is configured before any data arrives, so that loadMedia only has to inject
        // the page.
        loadWebview()
        // if status is = 2 we got ks
        viewModel.kalturaApi()
        // get kalturaURL
        viewModel.getKalturaUrl().observe(this, {
            // Example: a start with status 0 sends a status query. A reply of 2 sets videoStatus
            // to 2 and calls kalturaApi again, and that second URL result takes this branch and
            // builds the player.
            if (videoStatus == 2) {
                kalturaVideoLayout(it)
            } else {
                it?.let { it1 ->
                    it1.result?.let { result ->
                        val map = JsonObject()
                        map.addProperty("entryId", entryId)
                        // The request carries the entry id, a fixed format of 1, and the partner
                        // id and session token taken from the URL result, with 0 or empty text
                        // when those are missing.
                        map.addProperty("format", 1)
                        map.addProperty("partnerId", result.partnerId ?: 0)
                        map.addProperty("ks", result.accessToken?.ks ?: "")
                        viewModel.kalturaVideoStatus(map)
                    }
                }
            }
        })

        viewModel.getKalturaStatus().observe(this) { it ->
            it?.let {
                // A null status, or any value other than 1 or 2, falls to the error layout.
                when (it.status?.toInt()) {
                    1 -> {
                        binding.processingLayout.visibility = View.VISIBLE
                        binding.videoProcessing.visibility = View.VISIBLE
                        binding.retryLayout.visibility = View.GONE
                        // A retry repeats the URL request. Because videoStatus is still not 2,
                        // that request leads to another status query.
                        binding.retryButton.setOnClickListener {
                            viewModel.kalturaApi()
                            binding.retryLayout.visibility = View.GONE
                            binding.videoProcessing.visibility = View.VISIBLE
                        }
                        // Every status-1 reply schedules its own reveal, showing the retry prompt
                        // after 10 seconds in place of the spinner.
                        binding.processingLayout.postDelayed(
                            {
                                binding.retryLayout.visibility = View.VISIBLE
                                binding.videoProcessing.visibility = View.GONE
                            },
                            TimeUnit.SECONDS.toMillis(10)
                        )
                    }
                    2 -> {
                        // load video
                        videoStatus = 2
                        viewModel.kalturaApi()
                        binding.processingLayout.visibility = View.GONE
                    }
                    else -> {
                        somethingWrongError()
                    }
                }
            }
        }

        // close activity
        binding.closeIcon.setOnClickListener {
            finish()
        }

        subscribeNetworkEventObserver()
    }

    @SuppressLint("NewApi")
    private fun adjustToolbarMarginForNotch(explicitVisibilityConnectionCheck: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only runs on API 28+ when the window reports a display cutout; otherwise the margins
            // stay as they are.
            window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop?.let { safeInsetTop ->
                // Adjust margin of the text view (when displayed) to not obscure the edges.
                if (textViewOfflineText == null) {
                    textViewOfflineText = findViewById(R.id.textViewOfflineText)
                }
                val layoutParams = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, safeInsetTop, 0, 0)
                textViewOfflineText.layoutParams = layoutParams
                // Decides whether the banner is taken to occupy the top. Callers that have just
                // changed the banner pass true so its actual visibility is used; other callers
                // fall back to the current connectivity.
                val removeTopInset = when {
                    explicitVisibilityConnectionCheck -> {
                        textViewOfflineText.visibility == View.VISIBLE
                    }
                    else -> {
                        !MyUtility.isConnected()
                    }
                }
                // Adjust margin of close button to not obscure the edges.
                val layoutParamsCloseButton =
                    binding.closeIcon.layoutParams as ViewGroup.MarginLayoutParams
                // Example: with a 90 px inset and the banner showing, the close button gets a top
                // margin of 0. Once the banner hides, it is pushed down 90 px.
                layoutParamsCloseButton.setMargins(0, if (removeTopInset) 0 else safeInsetTop, 0, 0)
                binding.closeIcon.layoutParams = layoutParamsCloseButton
            }
        }
    }

    /**
     * Margins are recomputed from the banner's visibility, now GONE, so the close button regains
     * the cutout inset.
     */
    private val hideOnlineBanner = Runnable {
        textViewOfflineText.visibility = View.GONE
        adjustToolbarMarginForNotch(explicitVisibilityConnectionCheck = true)
    }

    private fun activateOnlineMode() {
        // The connected banner stays for 2 seconds; showOfflineMode1 cancels this if the
        // connection drops again sooner.
        textViewOfflineText.postDelayed(hideOnlineBanner, 2000)
    }

    /**
     * Reuses the processing overlay as a final error screen: the retry button and divider are
     * hidden, so no retry is offered.
     */
    private fun somethingWrongError() {
        binding.retryButton.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.retryMessage.text = getString(R.string.error_something_went_wrong)
        binding.retryLayout.visibility = View.VISIBLE
        binding.videoProcessing.visibility = View.GONE
        binding.processingLayout.visibility = View.VISIBLE
    }

    private fun kalturaVideoLayout(kalturaUrl: GetKeyUploadVideo?) {
        kalturaUrl?.let { it ->
            it.result?.let { rs ->
                val uiConfigId =
                    rs.uiconfIds?.let {
                        // Example: if uiconfIds maps playerWithTranscript to 789, the id is "789".
                        // A map without that key falls back to uiconfId, and a missing map gives
                        // an empty id in loadMedia.
                        if (it.containsKey(playerwithtranscript))
                            "${
                                it.get(playerwithtranscript)
                            }"
                        else
                            rs.uiconfId
                    }

                loadMedia(
                    entryId,
                    rs.accessToken?.ks ?: "",
                    rs.partnerId?.toInt() ?: 0,
                    uiConfigId ?: ""
                )
            }

        }
    }

    /**
     * Load WebView with video
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebview() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.webview.settings.loadsImagesAutomatically = true
        binding.webview.webChromeClient = MyWebChromeclient(this)
        // The page is only shown once loading finishes.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.webview.visibility = View.VISIBLE
            }
        }
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        // No cache is used, so each load fetches the player page fresh.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.databaseEnabled = true
        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.settings.allowFileAccess = true
        // Toggles the close button only between VISIBLE and INVISIBLE; a GONE button stays hidden.
        binding.webview.setOnClickListener {
            if (binding.closeIcon.visibility == View.VISIBLE)
                binding.closeIcon.visibility = View.INVISIBLE
            else if (binding.closeIcon.visibility == View.INVISIBLE) {
                binding.closeIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Handles the player's full-screen request by laying the supplied view over the whole window
     * and forcing landscape.
     */
    class MyWebChromeclient(activity: Activity) : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        // reference to the activity to avoid memory leaks
        private val activityRef = WeakReference(activity)

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second request while a view is already shown closes the current one and does not
            // show the new view.
            if (customView != null) {
                onHideCustomView()
                return
            }

            customView = view
            val activity = activityRef.get() ?: return

            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            customViewCallback = callback
            val decorView = activity.window.decorView as ViewGroup
            decorView.addView(
                customView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        override fun onHideCustomView() {
            val activity = activityRef.get()

            if (activity != null) {
                val decorView = activity.window.decorView as ViewGroup
                decorView.removeView(customView)
                customView = null
                // Full-sensor orientation hands rotation back to the device after the forced
                // landscape.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }

            // The player is told full screen has ended even if the activity is gone, and the
            // callback is cleared so it is not notified twice.
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }

    /**
     * Puts the player parameters into the bundled HTML template and loads it into the WebView. It
     * also replaces the touch handling with a tap detector.
     */
    fun loadMedia(entryId: String, kalturaSession: String, partnerId: Int, uiConfigId: String) {
        val dataBinding = mutableMapOf<String, String>()
        // Example: partner 123 with player 456 gives the path p/123/embedPlaykitJs/uiconf_id/456
        // after the host.
        dataBinding["kalturaJS-url"] =
            OVP_SERVER_URL + File.separator + partnerId + File.separator + "embedPlaykitJs" +
                    File.separator + "uiconf_id" + File.separator + uiConfigId
        dataBinding["kalturaVideo-id"] = entryId
        dataBinding["partner-id"] = partnerId.toString()
        dataBinding["kaltura-session"] = kalturaSession
        dataBinding["player-id"] = uiConfigId
        dataBinding["theme-color"] = "#${SharedPreferencesManager.getPrimaryColor()}"

        val kalturaTempalte = assets.open("kaltura.html").reader().use { it.readText() }
        // Every value is HTML-encoded, so quotes, ampersands and angle brackets cannot break the
        // template's markup.
        val finalhtml = inject(dataBinding.mapValues { TextUtils.htmlEncode(it.value) }, kalturaTempalte)

        // The page is loaded with the stored base URL as its origin, so relative references in the
        // template resolve against that address.
        binding.webview.loadDataWithBaseURL(
            SharedPreferencesManager.getBaseUrl(),
            finalhtml,
            "text/html",
            "utf-8",
            SharedPreferencesManager.getBaseUrl()
        )

        detector = GestureDetector(this, GestureTap(this.binding))
        // The detector's result is returned as the touch result, so a confirmed single tap is
        // consumed by GestureTap.
        binding.webview.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /**
     * Replaces every literal "[key]" token with its value, one key at a time in map order. Tokens
     * with no matching key are left unchanged. Example: "[partner-id]" becomes "123".
     */
    fun inject(replacements: Map<String, String>, content: String): String {
        var finalHtml = content
        for ((key, value) in replacements) {
            finalHtml = finalHtml.replace("[" + key + "]", value)
        }
        return finalHtml
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reads the resources' current configuration, not newConfig, to decide the layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!resources.isTablet()) {
                // On phones in landscape the close button is GONE, so taps do not bring it back
                // until the orientation changes.
                binding.closeIcon.visibility = View.GONE
                super.onConfigurationChanged(newConfig)
                return
            }
        }
        binding.closeIcon.visibility = View.VISIBLE
        super.onConfigurationChanged(newConfig)
    }

    class GestureTap(val binding: SfActivityKalturaVideoBinding) :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Same toggle as the WebView click listener; returning true marks the tap as handled.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (binding.closeIcon.visibility == View.VISIBLE)
                binding.closeIcon.visibility = View.INVISIBLE
            else if (binding.closeIcon.visibility == View.INVISIBLE) {
                binding.closeIcon.visibility = View.VISIBLE
            }
            return true
        }
    }


    fun onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode1()
        }
    }

    fun onNetworkUnavailable() {
        showOfflineMode1()
        alreadyconnected = false
    }

    /**
     * Observe Connectivity change in order to show & hide views
     */
    fun subscribeNetworkEventObserver() {
        compositeDisposable.add(
            NetworkChangedEventBus.getBusInstance().toObservable()
                .subscribe {
                    // Bus events may arrive on a background thread, so view work is posted to the
                    // UI thread. States other than the two matched are ignored.
                    runOnUiThread {

                        when (it.networkState) {
                            NetworkState.NETWORK_STATE_CONNECTED -> {
                                onNetworkAvailable()
                            }
                            NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                                onNetworkUnavailable()
                            }
                        }
                    }
                }
        )
    }


    fun showOfflineMode1() {

        if (textViewOfflineText == null)
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        // Cancels a pending hide so that a quick drop after reconnecting does not hide the offline
        // banner.
        textViewOfflineText.removeCallbacks(hideOnlineBanner)

        // Stores the connectivity flag shared through preferences before updating the banner.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false)

        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(Color.BLACK)
        textViewOfflineText.text =
            resources.getString(R.string.common_offline)
        adjustToolbarMarginForNotch()
    }

    fun showOnlineMode1() {
        if (textViewOfflineText == null)
            textViewOfflineText = findViewById(R.id.textViewOfflineText)

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true)

        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1))
        textViewOfflineText.text =
            resources.getString(R.string.common_connected)
        activateOnlineMode()
        // Passes true because the banner has just been made visible, which keeps the close button
        // at margin 0 until the banner hides.
        adjustToolbarMarginForNotch(true)
    }

    private fun hideSystemUIAndNavigation() {
        // Sticky full-screen flags hide both the status and navigation bars while keeping the
        // layout stable.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // optional: hide entire screen
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // optional: hide all bars
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns, because the system can clear these flags while the
        // window is unfocused. The margins are then recomputed for the cutout.
        if (hasFocus) {
            hideSystemUIAndNavigation()
            adjustToolbarMarginForNotch()
        }
    }

    override fun onDestroy() {
        // Clearing the container ends the bus subscription, so no banner updates reach the
        // destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
