/*
 * Hosts the launchpad screen: a tab bar above a view pager, plus a WebView that is never placed on
 * screen and only evaluates JavaScript for clicked URLs. onCreateView creates the
 * LaunchpadViewModel scoped to this fragment, so child pages such as AppsLaunchpadFragment get the
 * same instance through their parent. onViewCreated sets up tabs, the WebView and the LiveData
 * observers, and only then requests the launchpad data. Item clicks arrive in onItemClick, which
 * looks up the app or link, turns its URL into a JavaScript call and passes the result to
 * InternalLinkHandlerUtility. The WebView is rebuilt with each view and destroyed in
 * onDestroyView, so evaluateJavaScript does nothing outside that window.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentLaunchpadParentBinding
import com.oblalin.aurora.sfcore.launchpad.APPS_ITEM_CLICKED
import com.oblalin.aurora.sfcore.launchpad.LINKS_ITEM_CLICKED
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.BindViewPagerAdapter
import com.oblalin.aurora.sfcore.views.CustomTabLayout
import com.oblalin.aurora.sfcore.views.ObservableWebView

class LaunchpadFragment : BaseFragment(), AdapterView.OnItemClickListener {
    lateinit var binding: SfFragmentLaunchpadParentBinding
    lateinit var viewModel: LaunchpadViewModel
    lateinit var adapter: BindViewPagerAdapter
    /**
     * Null until onViewCreated and again after onDestroyView; it is not added to any layout here.
     */
    private var wbPlaceHolderForJavaScriptEvaluation: ObservableWebView? = null

    companion object {
        @JvmStatic
        fun newInstance(): LaunchpadFragment {
            val fragment = LaunchpadFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Switches the toolbar to back mode, but only when the host activity is a Home_BaseActivity.
     */
    private fun enableBack() {
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).setBackToolbar()
        }
    }

    private fun initializeWebViewForJavaScriptEvaluation() {
        // Any earlier instance is destroyed before a new one replaces it, so recreating the view
        // leaves only one live WebView.
        wbPlaceHolderForJavaScriptEvaluation?.destroy()
        wbPlaceHolderForJavaScriptEvaluation = ObservableWebView(context)
        wbPlaceHolderForJavaScriptEvaluation?.let {
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
            it.settings.javaScriptEnabled = true
            // The script page from MyUtility is loaded with the stored base URL as both base and
            // history URL, so its functions exist on window before a click calls them.
            it.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.getCommentsJStoLoad(), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
        }
    }

    fun evaluateJavaScript(clickedLink: String) {
        var baseUrl1 = SharedPreferencesManager.getBaseUrl()
        val pattern = "(^https?://)".toRegex()
        baseUrl1 = pattern.replace(baseUrl1, "")
        val pattern2 = "/$".toRegex()
        baseUrl1 = pattern2.replace(baseUrl1, "")
        // Escape the link so it cannot break out of the JavaScript string literal
        val escapedLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        // The script function receives the escaped link, a single space and the bare host; its
        // result string is handed asynchronously to internalLinkClickHandling with false.
        val getCodeUserClickedLink = "window.simpplrConvertHrefToJson('$escapedLink', ' ', '$baseUrl1');"
        wbPlaceHolderForJavaScriptEvaluation?.evaluateJavascript(getCodeUserClickedLink) { s -> InternalLinkHandlerUtility.internalLinkClickHandling(s, activity, false) }
    }

    override fun onDestroyView() {
        // The WebView is released before super.onDestroyView, and the field is cleared so later
        // calls skip evaluation.
        wbPlaceHolderForJavaScriptEvaluation?.destroy()
        wbPlaceHolderForJavaScriptEvaluation = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModelFactory = BaseViewModelFactory("launchPadRepository")
        // Scoped to this fragment with a factory named for the launchpad repository.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LaunchpadViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_launchpad_parent, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.launchpadViewModel = viewModel
        // childFragmentManager makes the pager's pages child fragments, which is what lets them
        // reach this fragment's view model.
        binding.bindViewPagerAdapter = BindViewPagerAdapter(childFragmentManager)

        return binding.root
    }

    /**
     * The item id selects the list: APPS_ITEM_CLICKED reads appsLiveData, LINKS_ITEM_CLICKED reads
     * linksLiveData, and any other id is ignored; the position indexes that list.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {

        if (l == APPS_ITEM_CLICKED) {//APPS
            viewModel.appsLiveData.value?.get(i)?.let {
                val fixedUrl = MyUtility.fixURLPrefix(it.url)
                // A URL that is null or blank after prefix fixing is dropped without any message.
                if (fixedUrl.isNullOrBlank()) {
                    return
                }
                try {
                    // The analytics event is logged only if evaluateJavaScript returns without
                    // throwing; an exception shows the unable-to-open dialog instead.
                    evaluateJavaScript(fixedUrl)
                    FireBaseAnalytics.getInstance().setEventLaunchPad("app", it.name)
                } catch (e: Exception) {
                    DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
                }
            }
        } else if (l == LINKS_ITEM_CLICKED) {//LINKS
            viewModel.linksLiveData.value?.get(i)?.let {
                val fixedUrl = MyUtility.fixURLPrefix(it.url)
                if (fixedUrl.isNullOrBlank()) {
                    return
                }
                try {
                    // Same flow as for apps, with the event type "link".
                    evaluateJavaScript(fixedUrl)
                    FireBaseAnalytics.getInstance().setEventLaunchPad("link", it.name)
                } catch (e: Exception) {
                    DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
                }
            }
        }
    }

    override fun onResume() {
        if (context is Home_BaseActivity) {
            // Before any data arrives the title is null, so the apps label is shown.
            if (viewModel.title == null) {
                (activity as Home_BaseActivity).setCustomTitle(getString(R.string.navigation_apps))
            } else {
                (activity as Home_BaseActivity).setCustomTitle(viewModel.title!!)
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab indicator takes the stored brand colour.
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())
        view.findViewById<CustomTabLayout>(R.id.tabs).setupWithViewPager(view.findViewById<ViewPager>(R.id.viewpager))
        context?.let {
            // Values are computed from the current resources before the first bind.
            viewModel.onOrientationChange(it.resources)
        }
        // Created before the data request, so clicks on freshly loaded items can already be
        // evaluated.
        initializeWebViewForJavaScriptEvaluation()
        viewLifecycleOwner.let { lifecycleOwner ->
            viewModel.launchPadLiveData.observe(lifecycleOwner, Observer {
                // The title is reset to the apps label on each emission and changes only in the
                // single-links case below.
                viewModel.title = getString(R.string.navigation_apps)
                // Each entry's second element is a page fragment; the flags kept in the view model
                // add at most one apps tab and one links tab across emissions.
                for (data in it) {
                    if (data.second is AppsLaunchpadFragment) {
                        if (!viewModel.isAppsTabAdded) {
                            val tabsave = this.view!!.findViewById<CustomTabLayout>(R.id.tabs)
                            tabsave.addTab(tabsave.newTab().setText(getString(R.string.navigation_apps)))
                            viewModel.isAppsTabAdded = true
                        }
                    }
                    if (data.second is LinksLaunchpadFragment) {
                        if (!viewModel.isLinksTabAdded) {
                            val tabsave = this.view!!.findViewById<CustomTabLayout>(R.id.tabs)
                            tabsave.addTab(tabsave.newTab().setText(getString(R.string.navigation_links)))
                            viewModel.isLinksTabAdded = true
                        }
                    }
                }
                // The tab bar is hidden for zero or one page and shown for two or more; a lone
                // links page also switches the title, for example a list holding only a
                // LinksLaunchpadFragment gives the links title with no tabs.
                if (it.size == 1 && activity is Home_BaseActivity) {
                    if (it[0].second is LinksLaunchpadFragment) {
                        viewModel.title = getString(R.string.navigation_links)
                    }
                    this.view!!.findViewById<CustomTabLayout>(R.id.tabs).visibility = View.GONE
                } else if (it.size == 0) {
                    this.view!!.findViewById<CustomTabLayout>(R.id.tabs).visibility = View.GONE
                } else {
                    this.view!!.findViewById<CustomTabLayout>(R.id.tabs).visibility = View.VISIBLE
                }
                // The chosen title is pushed to the host activity after every emission.
                viewModel.title?.let {
                    (activity as Home_BaseActivity).setCustomTitle(it)
                }
            })

            // Skeleton shimmer while nothing has loaded
            viewModel.hideSkeletonLayout.observe(lifecycleOwner, Observer { count ->
                if (count != null && count == 0) {
                    // A count of exactly zero shows the shimmering placeholder; null or any other
                    // count hides it and stops the shimmer.
                    binding.includeSkeleton.skeletonLayout.visibility = View.VISIBLE
                    binding.includeSkeleton.skeletonLayout.showShimmer(true)
                } else {
                    binding.includeSkeleton.skeletonLayout.visibility = View.GONE
                    binding.includeSkeleton.skeletonLayout.hideShimmer()
                }
            })
        }

        context?.let {
            // The request comes last, so every observer is registered before results arrive.
            viewModel.getLaunchpadData(it)
        }
        // Back navigation is enabled once the rest of the view is set up.
        enableBack()
    }

}
