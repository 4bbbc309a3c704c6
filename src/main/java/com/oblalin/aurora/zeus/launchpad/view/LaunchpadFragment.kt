/*
 * Hosts the launchpad's apps and links pages in a tabbed view pager and opens whatever item a
 * child page reports as clicked. It owns the LaunchpadViewModel that child pages reach through
 * their parent, and it observes the page list to add each tab once and to pick tab visibility and
 * toolbar title. Clicked URLs go into a hidden WebView preloaded with a script, and the script's
 * result string is passed to InternalLinkHandlerUtility. That WebView exists only between
 * onViewCreated and onDestroyView.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.FragmentLaunchpadParentBinding
import com.oblalin.aurora.zeus.launchpad.APPS_ITEM_CLICKED
import com.oblalin.aurora.zeus.launchpad.LINKS_ITEM_CLICKED
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.InternalLinkHandlerUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.views.BindViewPagerAdapter
import com.oblalin.aurora.sfcore.views.CustomTabLayout
import com.oblalin.aurora.zeus.views.ObservableWebView

class LaunchpadFragment : BaseFragment(), AdapterView.OnItemClickListener {
    lateinit var binding: FragmentLaunchpadParentBinding
    lateinit var adapter: BindViewPagerAdapter
    lateinit var viewModel: LaunchpadViewModel
    /**
     * Off-screen WebView that only runs the link-conversion script; while it is null,
     * evaluateJavaScript does nothing.
     */
    private var wbPlaceHolderForJavaScriptEvaluation: ObservableWebView? = null

    private fun enableBack() {
        if (activity is Home_BaseActivity)
            (activity as Home_BaseActivity).setBackToolbar()
    }


    private fun initializeWebViewForJavaScriptEvaluation() {
        wbPlaceHolderForJavaScriptEvaluation?.destroy()
        wbPlaceHolderForJavaScriptEvaluation = ObservableWebView(context)
        wbPlaceHolderForJavaScriptEvaluation!!.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				super.onPageFinished(view, url)
			}
		}
        // The script from MyUtility is loaded as HTML with the site base URL as origin;
        // evaluateJavaScript calls window.simpplrConvertHrefToJson in this page, so it depends on
        // this content having loaded.
        wbPlaceHolderForJavaScriptEvaluation?.loadDataWithBaseURL(SharedPreferencesManager.getBaseUrl(), MyUtility.getCommentsJStoLoad(), "text/html", "utf-8", SharedPreferencesManager.getBaseUrl())
    }

    fun evaluateJavaScript(clickedLink: String) {
        val siteBaseURLInternalLink = SharedPreferencesManager.getBaseUrlInternalLink().replace("(^https?://)".toRegex(), "")
        val finalBase = siteBaseURLInternalLink.replace("/$".toRegex(), "")
        // escape values placed inside single-quoted JavaScript string literals
        val safeLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        val safeBase = finalBase.replace("\\", "\\\\").replace("'", "\\'")
        // evaluateJavascript is asynchronous, so the result reaches the link handler later on the
        // UI thread, outside the try blocks in onItemClick.
        wbPlaceHolderForJavaScriptEvaluation?.evaluateJavascript("window.simpplrConvertHrefToJson('$safeLink', ' ', '$safeBase');") { s -> InternalLinkHandlerUtility.internalLinkClickHandling(s, activity, false) }
    }

    override fun onDestroyView() {
        wbPlaceHolderForJavaScriptEvaluation?.destroy()
        wbPlaceHolderForJavaScriptEvaluation = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment; pager pages live in childFragmentManager, which is why
        // AppsLaunchpadFragment finds this instance via parentFragment.
        val factory = BaseViewModelFactory("launchPadRepository")

        viewModel = ViewModelProvider(this, factory).get(LaunchpadViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_launchpad_parent, parent, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.launchpadViewModel = viewModel
        binding.bindViewPagerAdapter = BindViewPagerAdapter(childFragmentManager)

        return binding.root
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The adapter's id says which list was clicked, and position indexes that list's current
        // value; a null list ends the click silently.
        if (id == APPS_ITEM_CLICKED) {
            viewModel.appsLiveData.value?.get(position)?.let { app ->
                val appLink = MyUtility.fixURLPrefix(app.url)
                // A null or blank fixed URL is ignored without a dialog; an exception while
                // starting the script or logging analytics shows the unable-to-open dialog.
                if (!appLink.isNullOrBlank()) {
                    try {
                        evaluateJavaScript(appLink)
                        FireBaseAnalytics.getInstance().setEventLaunchPad("app", app.name)
                    } catch (e: Exception) {
                        DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
                    }
                }
            }
        } else if (id == LINKS_ITEM_CLICKED) {
            viewModel.linksLiveData.value?.get(position)?.let { link ->
                val url = MyUtility.fixURLPrefix(link.url)
                if (!url.isNullOrBlank()) {
                    try {
                        evaluateJavaScript(url)
                        FireBaseAnalytics.getInstance().setEventLaunchPad("link", link.name)
                    } catch (e: Exception) {
                        DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
                    }
                }
            }
        }
    }

    override fun onResume() {
        if(context is Home_BaseActivity){
            viewModel.title?.let {
                (activity as Home_BaseActivity).setCustomTitle(it)
            } ?: run {
                (activity as Home_BaseActivity).setCustomTitle(getString(R.string.navigation_apps))
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.viewpager))

        context?.let {
            viewModel.onOrientationChange(it.resources)
        }
        initializeWebViewForJavaScriptEvaluation()
        viewLifecycleOwner.let {
            // Each emission resets the title to apps before adding tabs; the flags kept in the
            // view model stop repeated emissions from adding duplicate tabs.
            viewModel.launchPadLiveData.observe(it, { pages ->
                viewModel.title = getString(R.string.navigation_apps)

                pages.forEach { pageLaunch ->
                    if (pageLaunch.first is AppsLaunchpadFragment) {
                        if (!viewModel.isAppsTabAdded) {
                            requireView().findViewById<CustomTabLayout>(R.id.tabs).addTab(requireView().findViewById<CustomTabLayout>(R.id.tabs).newTab().setText(getString(R.string.navigation_apps)))
                            viewModel.isAppsTabAdded = true
                        }
                    } else if (pageLaunch.first is LinksLaunchpadFragment) {
                        if (!viewModel.isLinksTabAdded) {
                            requireView().findViewById<CustomTabLayout>(R.id.tabs).addTab(requireView().findViewById<CustomTabLayout>(R.id.tabs).newTab().setText(getString(R.string.navigation_links)))
                            viewModel.isLinksTabAdded = true
                        }
                    }
                }

                // Example: only a LinksLaunchpadFragment page hides the strip and sets the links
                // title; two pages show it with the apps title; an empty list hides it; one page
                // under another host activity reaches the last branch and stays visible.
                if (pages.size == 1 && activity is Home_BaseActivity) {
                    if (pages[0].first is LinksLaunchpadFragment)
                        viewModel.title = getString(R.string.navigation_links)
                    requireView().findViewById<CustomTabLayout>(R.id.tabs).visibility = View.GONE
                } else if (pages.size == 0) {
                    requireView().findViewById<CustomTabLayout>(R.id.tabs).visibility = View.GONE
                } else {
                    requireView().findViewById<CustomTabLayout>(R.id.tabs).visibility = View.VISIBLE
                }
                viewModel.title?.let {
                    (activity as Home_BaseActivity).setCustomTitle(it)
                }
            })


            viewModel.hideSkeletonLayout.observe(it, { hideSkeletonLayout ->
                if (hideSkeletonLayout != null && hideSkeletonLayout == 0) {
                    binding.includeSkeleton.skeletonLayout.visibility = View.VISIBLE
                    binding.includeSkeleton.skeletonLayout.showShimmer(true)
                } else {
                    binding.includeSkeleton.skeletonLayout.visibility = View.GONE
                    binding.includeSkeleton.skeletonLayout.hideShimmer()
                }
            })
        }
        context?.let {
            // Runs after both observers are registered and the WebView is created, so the first
            // result reaches the tab logic and its clicks can be evaluated.
            viewModel.getLaunchpadData(it)
        }

        enableBack()
    }

    companion object {
        @JvmStatic
        fun newInstance():
                LaunchpadFragment {
            return LaunchpadFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }


}
