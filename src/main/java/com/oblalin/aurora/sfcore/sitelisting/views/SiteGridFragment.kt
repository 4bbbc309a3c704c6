/*
 * Shows a home screen of site sections: four horizontal lists (recently visited, featured, my
 * sites, popular) and a vertical category list, each fed from a list held by SiteListViewModel and
 * wired into the data-binding layout. onCreateView inflates the layout and obtains the view model,
 * then onViewCreated builds the adapters, layout managers and LiveData observers before calling
 * fetchData(false). Each observer redraws its adapter when the view model publishes new data. Once
 * categories have arrived, every later onResume reloads the recently visited list. Pull-to-refresh
 * and refeshScreen reload everything, and category or "show all" clicks stack a
 * SiteListingFragment on top of this one.
 */
package com.oblalin.aurora.sfcore.sitelisting.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteGridListBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.sitelisting.adapter.RecyclerViewMargin
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

/**
 * Adapters receive this fragment as their OnClickListenerSite, so row taps come back to
 * cateogryClick, siteClick and showAllClick below.
 */
class SiteGridFragment : BaseFragment(), OnClickListenerSite {

    /**
     * Assigned in onCreateView, which must run before onViewCreated or any method that reads it.
     */
    private lateinit var binding: SfFragmentSiteGridListBinding

    /**
     * Scoped to this fragment through ViewModelProvider, so it is the same instance for as long as
     * the fragment's ViewModelStore lives.
     */
    private lateinit var siteListViewModel: SiteListViewModel

    /**
     * Each adapter is assigned only in onViewCreated, so it must not be read before the view
     * exists, including by onConfigurationChanged.
     */
    private lateinit var siteRecentlyVisitedAdapter: SiteGridAdapter

    private lateinit var siteFeaturedAdapter: SiteGridAdapter

    private lateinit var mySitesAdapter: SiteGridAdapter

    private lateinit var popularSitesAdapter: SiteGridAdapter

    private lateinit var categoriesAdapter: SiteCategoryAdapter


    // Set once the category list has loaded; onResume then reloads the site listing
    private var initializeApi: Boolean = false

    companion object {
        /**
         * Takes no arguments; the fragment reads no arguments bundle itself.
         */
        fun newInstance(): com.oblalin.aurora.sfcore.utils.BaseFragment {
            return SiteGridFragment()
        }
    }


    /**
     * Does nothing while the fragment is detached and context is null; the brand colour is read
     * fresh from preferences on every call.
     */
    private fun fetchData(refresh: Boolean) {
        context?.let {
            siteListViewModel.getSiteData(brandingColor = SharedPreferencesManager.getBrandColor(), context = it, isRefresh = refresh)
        }
    }

    /**
     * The category adapter's bundle is passed through unchanged as the listing screen's arguments.
     */
    override fun cateogryClick(dataBundle: Bundle) {

        val fragment = SiteListingFragment()
        fragment.arguments = dataBundle
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        // add rather than replace keeps this fragment under the new one, and the back-stack entry
        // lets Back pop straight back to it.
        transaction.add(R.id.container_layout, fragment).addToBackStack(fragment.javaClass.name)
        transaction.commit()

    }

    /**
     * Rebinds all five lists so visible rows are redrawn after the configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        siteRecentlyVisitedAdapter.notifyDataSetChanged()
        siteFeaturedAdapter.notifyDataSetChanged()
        mySitesAdapter.notifyDataSetChanged()
        popularSitesAdapter.notifyDataSetChanged()
        categoriesAdapter.notifyDataSetChanged()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_site_grid_list,
            container,
            false
        )
        // Needed so LiveData expressions in the layout update while this fragment is active.
        binding.setLifecycleOwner(this)

        siteListViewModel =
            ViewModelProvider(
                this, BaseViewModelFactory("siteListRepository")
            ).get(SiteListViewModel::class.java)

        binding.siteList = siteListViewModel
        binding.clickmodel = this
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The toolbar is refreshed only when the fragment becomes visible again inside a
        // Home_BaseActivity host.
        if (!hidden && activity is Home_BaseActivity) {
            updateToolBarDetails()
        }
    }

    override fun onResume() {
        super.onResume()

        // Stays false until categoryListLiveData first emits, so a resume before that does not add
        // a second request on top of the initial fetchData(false).
        if (initializeApi) {
            context?.let {
                val filterBundle = Bundle()
                // The filter bundle narrows the reload to the recently visited list type only.
                filterBundle.putInt("listType", SiteListViewModel.RECENTLY_VISITED_TYPE)
                siteListViewModel.getSiteListingData(
                    SharedPreferencesManager.getBrandColor(), filterBundle, it, false, true
                )

            }
        }


        // Update the image data
        MyUtility.darkModeImagePlaceholder(context, R.drawable.mandatory)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock)

    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Update the image data

        MyUtility.darkModeImagePlaceholder(context, R.drawable.mandatory)
        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock)


        // Any scroll offset above zero hides the host's snackbar and returning to the very top
        // shows it; the cast throws ClassCastException if the host is not a
        // NavigationDrawerActivity.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY > 0) (activity as NavigationDrawerActivity).hideSnackBar() else (activity as NavigationDrawerActivity).showSnackBar()
            }
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(
            object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A manual pull passes refresh=true, the same path refeshScreen uses.
                    fetchData(true)
                }

                override fun onRefreshDistance(distance: Int, fraction: Float) {

                }
            }
        )

        siteListViewModel.hideSkeletonLayout.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A value of 0 starts the skeleton shimmer; any other value hides it.
            if (it == 0) {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).showShimmer(true)

                return@Observer
            }
            requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).hideShimmer()
        })
        // The let block returns Unit after the assignment, so !! passes when context exists and
        // throws NullPointerException only when the fragment is detached and let returns null.
        context?.let {
            siteRecentlyVisitedAdapter =
                SiteGridAdapter(
                    SiteListViewModel.RECENTLY_VISITED_TYPE,
                    siteListViewModel.recentlyVisitedSites,
                    it,
                    this,
                    "recent_sites"
                )
        }!!
        context?.let {
            siteFeaturedAdapter =
                SiteGridAdapter(
                    SiteListViewModel.FEATURED_SITE_TYPE,
                    siteListViewModel.featuredSites,
                    it,
                    this,
                    "featured_sites"
                )
            // Only the featured adapter gets this extra tag on top of its "featured_sites" name.
            siteFeaturedAdapter.setTag("featured")
        }!!
        context?.let {
            mySitesAdapter =
                SiteGridAdapter(
                    SiteListViewModel.MY_SITE_TYPE,
                    siteListViewModel.mySites,
                    it,
                    this,
                    "my_sites"
                )
        }!!
        context?.let {
            popularSitesAdapter =
                SiteGridAdapter(
                    SiteListViewModel.POPULAR_SITE_TYPE,
                    siteListViewModel.popularSites,
                    it,
                    this,
                    "popular_sites"
                )
        }!!

        context?.let {
            categoriesAdapter =
                SiteCategoryAdapter(
                    siteListViewModel.categoryList,
                    it,
                    this,
                    "site_category"
                )
        }!!
        // The layout's bindings need these adapters before the RecyclerViews can show rows.
        binding.recentadapter = siteRecentlyVisitedAdapter
        binding.featuredAdapter = siteFeaturedAdapter
        binding.mySitesAdapter = mySitesAdapter
        binding.popularSitesAdapter = popularSitesAdapter
        binding.categoriesAdapter = categoriesAdapter

        // Each RecyclerView needs its own layout manager instance, since one instance can be
        // attached to only one RecyclerView.
        val recentLlm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val featuredLlm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val mySitesLlm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val popularSitesLlm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The categories list scrolls vertically, unlike the four horizontal site rows.
        val gridLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView).layoutManager =
            recentLlm
        requireView().findViewById<RecyclerView>(R.id.featuredRecyclerView).layoutManager =
            featuredLlm

        requireView().findViewById<RecyclerView>(R.id.mySitesRecyclerView).layoutManager =
            mySitesLlm
        requireView().findViewById<RecyclerView>(R.id.popularSitesRecyclerView).layoutManager =
            popularSitesLlm
        requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).layoutManager =
            gridLayoutManager

        // The dimension is converted to pixels and rounded to the nearest whole pixel, so 7.5
        // becomes 8.
        val horizontalSpaceWidth =
            Math.round(requireContext().resources.getDimension(R.dimen.margin_site_cell))

        // One decoration instance is shared by the four horizontal lists; the categories list gets
        // none.
        val recentItemDecorator: RecyclerViewMargin =
            RecyclerViewMargin(horizontalSpaceWidth)

        // Every emission redraws the whole list and jumps back to the first item, so the newest
        // data is shown from the start.
        siteListViewModel.recentlyVisitedSiteLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                siteRecentlyVisitedAdapter.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView)
                    .scrollToPosition(
                        0
                    )

            })
        siteListViewModel.featuredSiteLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {

                siteFeaturedAdapter.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.featuredRecyclerView)
                    .scrollToPosition(
                        0
                    )
            })
        siteListViewModel.mySitesLiveData.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                mySitesAdapter.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.mySitesRecyclerView)
                    .scrollToPosition(
                        0
                    )
            })
        siteListViewModel.popularSitesLiveData.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                popularSitesAdapter.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.popularSitesRecyclerView)
                    .scrollToPosition(
                        0
                    )
            })

        // Categories also act as the signal that the first load finished, which turns on the
        // reload in onResume.
        siteListViewModel.categoryListLiveData.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                categoriesAdapter.notifyDataSetChanged()

                initializeApi = true
            })


        // Decorations are added on each onViewCreated, which runs on a new view each time, so they
        // do not pile up on one RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView)
            .addItemDecoration(recentItemDecorator)
        requireView().findViewById<RecyclerView>(R.id.popularSitesRecyclerView)
            .addItemDecoration(recentItemDecorator)
        requireView().findViewById<RecyclerView>(R.id.mySitesRecyclerView)
            .addItemDecoration(recentItemDecorator)
        requireView().findViewById<RecyclerView>(R.id.featuredRecyclerView)
            .addItemDecoration(recentItemDecorator)

        // Runs after every observer is registered, so the first results reach them.
        fetchData(false)
    }

    /**
     * Shows the refresh spinner in code, scrolls back to the top, then reloads with refresh=true,
     * matching a manual pull.
     */
    override fun refeshScreen() {
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).isRefreshing =
            true
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0, 0)

        fetchData(true)
    }


    override fun siteClick(siteId: String) {
    }

    /**
     * The listing screen gets the list type under "listType" and the calling screen's name under
     * "site_source", then is stacked the same way as in cateogryClick.
     */
    override fun showAllClick(listType: Int, screenName: String) {

        val siteListingFragment = SiteListingFragment()
        val bundle = Bundle()
        bundle.putInt("listType", listType)
        bundle.putString("site_source", screenName)
        siteListingFragment.arguments = bundle

        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, siteListingFragment)
            .addToBackStack(siteListingFragment.javaClass.name)
        transaction.commit()
    }

}
