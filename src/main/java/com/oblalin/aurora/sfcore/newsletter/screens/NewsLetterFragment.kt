/*
 * Shows one newsletter in a web view. The fragment reads a newsletter id from its arguments and
 * asks the view model to fetch it. It then collects the view model's response stream to switch
 * between a progress bar, an empty-state message and the rendered page. On success, the result's
 * subject fills the header and its snapshot HTML is loaded against the stored base URL. The web
 * view sends a bearer token header, uses a custom user agent, exposes a JavaScript bridge, and has
 * a client that refuses page navigation.
 */
package com.oblalin.aurora.sfcore.newsletter.screens

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.databinding.SfFragmentNewsletterBinding
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.WebViewJavaScriptInterface
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.newsletter.models.Result
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.launch

/**
 * Expects an arguments bundle holding "newsletterId". newInstance attaches none, so the caller
 * must set one before the view is created, because requireArguments throws when no bundle is
 * present.
 */
class NewsLetterFragment : BaseFragment() {

    /**
     * Built on first use through the viewModel extension. This instance starts the request and
     * supplies the response flow, while the viewModel field below is the one handed to the data
     * binding.
     */
    private val mViewModel: NewsLetterViewModel by lazy {
        viewModel(this, BaseViewModelFactory("news_letter"), NewsLetterViewModel::class)
    }
    /**
     * These lateinit fields are assigned in onCreateView, and reading any of them before that
     * throws.
     */
    private lateinit var binding: SfFragmentNewsletterBinding
    private lateinit var viewModel: NewsLetterViewModel
    private lateinit var webView : AdvancedWebView


    companion object {
        /**
         * Returns a fragment without arguments.
         */
        fun newInstance(): BaseFragment {
            return NewsLetterFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_newsletter, container, false)
        binding.lifecycleOwner = this
        webView = binding.root.findViewById(R.id.newletter_webview)
        viewModel = ViewModelProvider(this, BaseViewModelFactory("news_letter")).get(NewsLetterViewModel::class.java)
        binding.newsLetter = viewModel
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       requireActivity().title = ""
        // The same stored brand color tints the progress bar in initProgress.
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            activity?.onBackPressed()
        }
        // The progress bar is tinted before the request starts, so it already carries the brand
        // color when the Loading state shows it.
        initProgress()

        // If the key is absent, no request is made and the page stays empty.
        requireArguments().getString("newsletterId")?.let { getDataFromApi(it) }
    }

    private fun getDataFromApi(newsletterId: String) {
        mViewModel.getNewsLetterData(newsletterId)
        // Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.response.collect {
                when(it) {
                    is Resource.Loading -> requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).setVisibility(View.VISIBLE)

                    is Resource.Success -> {
                        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).setVisibility(View.GONE)

                        // The generic type is not checked at runtime. A null payload still reaches
                        // loadWebViewData, which then only configures the web view.
                        loadWebViewData(it.data as BaseResponse<Result?>?)
                    }
                    is Resource.Error -> {
                        // On error, the empty-state layout and its text are shown and the progress
                        // bar is hidden; the web view is not touched.
                        requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.VISIBLE
                        requireView().findViewById<CustomTextView_Semibold>(R.id.noresultstextview).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).setVisibility(View.GONE)
                    }
                    else -> {}
                }


            }
        }
    }

    /**
     * Configures the web view on every call, but loads content only when both the response and its
     * result are non-null. Otherwise the header and page are left as they were.
     */
    internal fun loadWebViewData(response: BaseResponse<Result?>?) {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.settings.setAppCacheEnabled(false)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        val webSettings = webView.settings

        try {
            // Dark-mode handling runs only on Android 10 and newer. Any exception inside it is
            // printed, and the rest of the setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


                if (MyUtility.isDarkModeEnabled()) {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                    // Where the FORCE_DARK feature is supported, this call replaces the
                    // FORCE_DARK_ON just set with FORCE_DARK_AUTO.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(
                            webView.settings,
                            WebSettingsCompat.FORCE_DARK_AUTO
                        );
                    }
                } else {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        webView.settings.userAgentString=MyUtility.getUserAgentWebwiew(activity,webView)

        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        // Lets some insecure subresources load on a secure page, following common browser
        // behaviour.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The token is read from preferences at this moment and attached before any content is
        // loaded.
        webView.addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
        webView.webViewClient = MywebView()    //links clicked inside the newsletter are not followed
        if (response != null) {
            if (response.result != null) {
                requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).setText(response?.result?.subject)
                if (response.result?.snapshotHtml != null) {
                    // The base URL serves as both base and history URL, so relative resources in
                    // the snapshot resolve against it. The script from getNewsLetterJS is appended
                    // after the HTML.
                    webView.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(),
                        response.result?.snapshotHtml!!+ MyUtility.getNewsLetterJS(SharedPreferencesManager.getBaseUrl()), "text/html", "utf-8",
                        SharedPreferencesManager.getBaseUrl())
                }

            }
        }


        val wvjsi = WebViewJavaScriptInterface(getActivity())
        // Page scripts reach the bridge's methods through the global name "Android".
        webView.addJavascriptInterface(wvjsi, "Android")
    }

    /**
     * Returning true cancels every navigation the page starts, so the loaded snapshot stays on
     * screen.
     */
    private class MywebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }
    }
    /**
     * Finds the progress bar through requireView, so it works only after the view exists. It tints
     * progress, background and indeterminate drawables alike, and uses indeterminate mode because
     * no progress values are reported.
     */
    fun initProgress() {
        val colorstate = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).progressTintList =colorstate
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).backgroundTintList = colorstate
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).indeterminateTintList = colorstate
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).isIndeterminate = true
    }

}
