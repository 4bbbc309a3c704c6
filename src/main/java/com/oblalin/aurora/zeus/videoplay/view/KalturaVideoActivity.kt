/*
 * Plays one video entry in a WebView by filling placeholders in a bundled HTML template with the
 * session, partner and player values that AlbumViewerViewModel fetches. onCreate reads the entry
 * id and a status code from the intent, then calls kalturaApi. The kalturaUrl observer loads the
 * player directly when the status is 2; otherwise it asks kalturaVideoStatus first. The
 * kalturaStatus observer then shows a processing screen with retry for status 1, or switches the
 * status to 2 and fetches again so the player loads. Alongside this, a network-bus subscription
 * shows an offline or connected banner, and focus changes hide the system bars and push the banner
 * and close icon below any display cutout.
 */
package com.oblalin.aurora.zeus.videoplay.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.zeus.databinding.ActivityKalturaVideoBinding
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.isTablet
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import org.apache.commons.io.IOUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class KalturaVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityKalturaVideoBinding
    private lateinit var viewModel: AlbumViewerViewModel
    private lateinit var detector: GestureDetector
    /**
     * Base of the player script URL; File.separator is "/" on Android, so this is a
     * slash-separated URL that loadMedia extends per partner.
     */
    private var OVP_SERVER_URL = "https:${File.separator}${File.separator}cdnapisec.kaltura.com${File.separator}p"

    private var entryId: String = ""
    /**
     * Status code from the intent: 2 loads the player on the next kalturaUrl emission, and any
     * other value asks for a status check first. The kalturaStatus observer can raise it to 2.
     */
    private var videoStatus: Int = 0

    /**
     * Gates onNetworkAvailable: while false, a connected event shows the connected banner.
     * onNetworkUnavailable resets it to false.
     */
    var alreadyconnected = false

    /**
     * Holds the network-bus subscription; onDestroy clears it so events stop reaching this
     * activity's views.
     */
    private var compositeDisposable = CompositeDisposable()

    companion object {
        const val PARTNER_ID = 4206413
        const val playerwithtranscript = "playerWithTranscript"
        const val KS = "KS"
        const val ENTERY_ID = "ENTERY_ID"
        const val VIDEO_STAUS = "VIDEO_STAUS"
    }

    /**
     * Landscape hides the close icon on phones only, so playback is unobstructed there; tablets
     * and portrait always show it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, hide the close icon only if the device is not a tablet
            if (!isTablet(resources)) {
                binding.closeIcon.visibility = View.GONE
            } else {
                // If it's a tablet, always show the close icon
                binding.closeIcon.visibility = View.VISIBLE
            }
        } else {
            // In portrait mode, always show the close icon
            binding.closeIcon.visibility = View.VISIBLE
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kaltura_video)

        // Video ID
        if (intent.hasExtra(ENTERY_ID)) {
            entryId = intent.getStringExtra(ENTERY_ID).toString()
        }

        // Video status
        if (intent.hasExtra(VIDEO_STAUS)) {
            // Defaults to 0 when absent, which sends the first kalturaUrl emission through the
            // status check.
            videoStatus = intent.getIntExtra(VIDEO_STAUS, 0)
        }

        viewModel =
            ViewModelProvider(this, BaseViewModelFactory("albumViewerRepository"))[AlbumViewerViewModel::class.java]
        // Configures the WebView before any data arrives, so loadMedia loads into a ready view.
        loadWebview()

        viewModel.kalturaApi()
        // Each emission either loads the player (status 2) or requests the entry's status with
        // entryId, format 1, partnerId and ks, falling back to 0 and "" for missing values. A null
        // result does nothing.
        viewModel.kalturaUrl.observe(this) { video ->
            if (videoStatus == 2) {
                kalturaVideoLayout(video)
            } else {
                video?.result?.let {
                    val params: JsonObject = JsonObject()
                    params.addProperty("entryId", entryId)
                    params.addProperty("format", 1)
                    params.addProperty("partnerId", it.partnerId ?: 0)
                    params.addProperty("ks", it.accessToken?.ks ?: "")
                    viewModel.kalturaVideoStatus(params)
                }
            }

        }
        // A null status shows the error screen. Status 1 shows processing, 2 leads to a player
        // load, and any other code shows the error screen.
        viewModel.kalturaStatus.observe(this) { it ->
            it?.let {
                it.status?.toInt()
                    ?.let {
                        when (it) {
                            1 -> {
                                binding.processingLayout.visibility = View.VISIBLE
                                binding.videoProcessing.visibility = View.VISIBLE
                                binding.retryLayout.visibility = View.GONE
                                // Retry fetches again through kalturaApi. Because videoStatus is
                                // still not 2, that goes through the status check again.
                                binding.retryButton.setOnClickListener {
                                    viewModel.kalturaApi()
                                    binding.retryLayout.visibility = View.GONE
                                    binding.videoProcessing.visibility = View.VISIBLE
                                }
                                // After 10 s (10,000 ms) the spinner is swapped for the retry
                                // layout. Each status-1 emission posts another such callback.
                                binding.processingLayout.postDelayed({
                                    binding.retryLayout.visibility = View.VISIBLE
                                    binding.videoProcessing.visibility = View.GONE
                                }, TimeUnit.SECONDS.toMillis(10))
                            }
                            2 -> {
                                // videoStatus must be 2 before kalturaApi runs, so the resulting
                                // kalturaUrl emission takes the loading branch instead of looping
                                // through the status check.
                                videoStatus = it
                                viewModel.kalturaApi()
                                binding.processingLayout.visibility = View.GONE
                            }
                            else -> somethingWrongError()
                        }
                    } ?: somethingWrongError()
            }
        }
        binding.closeIcon.setOnClickListener {
            this@KalturaVideoActivity.finish()
        }
        subscribeNetworkEventObserver()
    }

    /**
     * A field rather than a lambda, so showOfflineMode1 can remove it if the network drops within
     * the 2-second window.
     */
    private val hideOnlineBanner = Runnable {
        textViewOfflineText.visibility = View.GONE
        adjustToolbarMarginForNotch(true)
    }

    private fun activateOnlineMode() {
        textViewOfflineText.postDelayed(hideOnlineBanner, 2000)
    }

    @SuppressLint("NewApi")
    private fun adjustToolbarMarginForNotch(isBringOfflinetextview: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Check if device is On Android P or A higher version.
            window.decorView.rootWindowInsets?.displayCutout?.let { displayCutout ->
                // if the device has a notch.
                var stausBarHeightFromIphoneXNotch = displayCutout.safeInsetTop
                if (textViewOfflineText == null) {
                    textViewOfflineText = findViewById(R.id.textViewOfflineText)
                }


                val params = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    stausBarHeightFromIphoneXNotch,
                    0,
                    0,
                )

                textViewOfflineText.layoutParams = (params)


                // The close icon loses its top margin when the banner is visible (or, if not asked for, when offline).
                stausBarHeightFromIphoneXNotch = if (if (isBringOfflinetextview) textViewOfflineText.visibility == View.VISIBLE else !MyUtility.isConnected()) 0 else stausBarHeightFromIphoneXNotch


                (binding.closeIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, stausBarHeightFromIphoneXNotch, 0, 0)
                    binding.closeIcon.layoutParams = this
                }
            }
        }
    }


    /**
     * Hides both system bars and lays content out behind them. The immersive flag makes them
     * reappear only temporarily on a swipe.
     */
    private fun hideSystemUIAndNavigation() {
        val decorView: View = window.decorView
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Uses the uiconfIds entry under "playerWithTranscript" when present, otherwise
     * result.uiconfId, and "" when the map is null. Example: a map without that key and uiconfId
     * "5" gives "5". A null result loads nothing.
     */
    private fun kalturaVideoLayout(video: GetKeyUploadVideo?) {
        video?.result?.let { result ->
            val uiconfId: String =
                result.uiconfIds?.let {
                    if (result.uiconfIds!!.containsKey(playerwithtranscript)) {
                        result.uiconfIds?.get(playerwithtranscript).toString()
                    } else result.uiconfId
                } ?: ""
            loadMedia(
                entryId,
                result.accessToken?.ks ?: "",
                result.partnerId ?: 0,
                uiconfId
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebview() {
        // The template's player depends on JavaScript.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.webview.settings.loadsImagesAutomatically = true
        // The chrome client handles the player's fullscreen requests.
        binding.webview.webChromeClient = MyWebChromeclient(this)
        binding.webview.webViewClient = object : WebViewClient() {

            // The WebView becomes visible only after the template has loaded.
            override fun onPageFinished(view: WebView, url: String) {
                // code when webpage is loaded.
                binding.webview.visibility = View.VISIBLE
            }

        }
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        // Every load fetches fresh content instead of using the cache.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.databaseEnabled = true
        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.settings.allowFileAccess = true
        // Toggles the close icon between visible and invisible. GONE, set for landscape phones, is
        // left untouched.
        binding.webview.setOnClickListener {
            if (binding.closeIcon.visibility == View.VISIBLE) {
                binding.closeIcon.visibility = View.INVISIBLE

            } else if (binding.closeIcon.visibility == View.INVISIBLE) {
                binding.closeIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Replaces every "[key]" in content with its value, one key at a time in map order. Keys
     * absent from the content change nothing. Example: {"partner-id":"7"} turns "[partner-id]"
     * into "7".
     */
    fun inject(replacements: Map<String, String>, content: String): String {
        var html1 = content
        for ((key, value) in replacements) {
            html1 = html1.replace("[$key]", value)
        }
        return html1
    }

    class MyWebChromeclient(activity: Activity) : WebChromeClient() {
        private var customViewCallback: CustomViewCallback? = null
        private var customView: View? = null
        /**
         * The activity is held weakly, so this client does not keep a finished activity in memory.
         */
        private val activityRef: WeakReference<Activity> = WeakReference(activity)
        /**
         * Lays the fullscreen view over the whole decor view and forces landscape. A show request
         * while one view is already displayed hides it instead.
         */
        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?
        ) { //Showing full web view screen
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            val activity = activityRef.get()
            if (activity != null) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                customViewCallback = callback
                (activity.window.decorView as ViewGroup).addView(
                    customView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        /**
         * Removes the overlay, returns orientation to the sensor, then tells the WebView the view
         * is gone and drops the callback so it fires at most once.
         */
        override fun onHideCustomView() { //Hiding full web view screen
            val activity = activityRef.get()
            if (activity != null) {
                (activity.window.decorView as ViewGroup).removeView(customView)
                customView = null
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            if (customViewCallback != null) customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }
    }


    /**
     * Builds OVP_SERVER_URL/<partner>/embedPlaykitJs/uiconf_id/<uiconf>. For example, partner 7
     * and uiconf 99 give ".../p/7/embedPlaykitJs/uiconf_id/99". These values are injected into the
     * bundled template.
     */
    fun loadMedia(
        entryId: String,
        kalturaSession: String,
        kalturaPartnerId: Long,
        uiConfigId: String
    ) {
        // A LinkedHashMap keeps insertion order, so inject replaces keys in the order written
        // below.
        val values: MutableMap<String, String> = LinkedHashMap()
        val kalturaJsUrl =
            OVP_SERVER_URL + File.separator + kalturaPartnerId + File.separator + "embedPlaykitJs" + File.separator + "uiconf_id" + File.separator + uiConfigId
        values["kalturaJS-url"] = kalturaJsUrl
        values["kalturaVideo-id"] = entryId
        values["partner-id"] = kalturaPartnerId.toString()
        values["kaltura-session"] = kalturaSession
        values["player-id"] = uiConfigId
        // The stored primary colour is prefixed with "#" to form a CSS colour.
        values["theme-color"] =
            "#" + SharedPreferencesManager.getPrimaryColor()
        // use closes the asset stream once the template has been read into a string.
        val content = inject(values, assets.open("kaltura.html").use { IOUtils.toString(it) })
        // The preference base URL serves as both base and history URL, so relative references in
        // the template resolve against it.
        binding.webview.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), content, "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
        val gestureListener = GestureTap(binding)
        // The detector is created here, after the player loads, and the touch listener below feeds
        // it from then on.
        detector = GestureDetector(this, gestureListener)

        binding.webview.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    /**
     * Only a confirmed single tap, not part of a double tap, toggles the close icon. GONE is left
     * untouched, and returning true marks the tap as handled.
     */
    class GestureTap(val binding: ActivityKalturaVideoBinding) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (binding.closeIcon.visibility == View.VISIBLE) {
                binding.closeIcon.visibility = View.INVISIBLE

            } else if (binding.closeIcon.visibility == View.INVISIBLE) {
                binding.closeIcon.visibility = View.VISIBLE
            }
            return true
        }
    }


    /**
     * Each time focus returns, the immersive flags and cutout margins are applied again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUIAndNavigation()
            adjustToolbarMarginForNotch()
        }
    }

    /**
     * Error screen: hiding the retry button and divider leaves only the message and the close
     * icon.
     */
    private fun somethingWrongError() {
        binding.retryButton.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.retryMessage.text = getString(R.string.error_something_went_wrong)
        binding.retryLayout.visibility = View.VISIBLE
        binding.videoProcessing.visibility = View.GONE
        binding.processingLayout.visibility = View.VISIBLE
    }


    /**
     * Cancels any pending hideOnlineBanner first, so a connected banner's timer cannot hide this
     * offline banner. Also records in preferences that the network is unavailable.
     */
    fun showOfflineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        textViewOfflineText.removeCallbacks(hideOnlineBanner)
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false)
        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(Color.BLACK)
        textViewOfflineText.text = resources.getString(R.string.common_offline)
        adjustToolbarMarginForNotch()
    }

    fun subscribeNetworkEventObserver() {
        // Bus events may arrive off the main thread; runOnUiThread moves the view updates there.
        // Other states are ignored.
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe { t ->
            runOnUiThread {
                when (t.networkState) {
                    NetworkState.NETWORK_STATE_CONNECTED -> onNetworkAvailable()
                    NetworkState.NETWORK_STATE_NOT_CONNECTED -> onNetworkUnavailable()
                }
            }
        })
    }


    /**
     * Shows the connected banner for 2 s, after which hideOnlineBanner hides it and restores the
     * close icon's margin. Until then, passing true gives the close icon no top margin while the
     * banner is visible.
     */
    fun showOnlineMode1() {
        if (textViewOfflineText == null) {
            textViewOfflineText = findViewById(R.id.textViewOfflineText)
        }
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true)
        textViewOfflineText.visibility = View.VISIBLE
        textViewOfflineText.setBackgroundColor(this.getColor(R.color.warning1))
        textViewOfflineText.text = resources.getString(R.string.common_connected)
        activateOnlineMode()
        adjustToolbarMarginForNotch(true)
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

    override fun onDestroy() {
        // clear disposes the bus subscription but leaves the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
