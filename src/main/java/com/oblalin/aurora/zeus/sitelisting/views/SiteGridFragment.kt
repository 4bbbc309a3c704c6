/*
 * Shows a scrolling home screen of site lists: recently visited, featured, my sites and popular
 * rows, plus a vertical category list, each drawn by an adapter over a list taken from
 * SiteListViewModel. Loading starts in onViewCreated through fetchData(false). Pull-to-refresh and
 * refeshScreen reload through fetchData(true). The view model's LiveData observers then only tell
 * the adapters to redraw. Show-all and category clicks stack a SiteListingFragment over this one,
 * and onResume reloads the recently visited list once the category data has arrived at least once.
 */
package com.oblalin.aurora.zeus.sitelisting.views

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.FragmentSiteGridListBinding
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.sitelisting.adapter.RecyclerViewMargin
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

/**
 * The fragment is its own OnClickListenerSite, so the same instance is handed to every adapter and
 * to the layout binding as the click handler.
 */
class SiteGridFragment : BaseFragment(), OnClickListenerSite {


    companion object {

        fun newInstance(): BaseFragment {
            return SiteGridFragment()
        }
    }

    /**
     * These lateinit fields are assigned in onCreateView and onViewCreated; onConfigurationChanged
     * and the observers read the adapters, so they rely on onViewCreated having already run.
     */
    private lateinit var binding: FragmentSiteGridListBinding
    private lateinit var siteListViewModel: SiteListViewModel
    private lateinit var siteFeaturedAdapter: SiteGridAdapter
    private lateinit var siteRecentlyVisitedAdapter: SiteGridAdapter
    private lateinit var mySitesAdapter: SiteGridAdapter
    private lateinit var popularSitesAdapter: SiteGridAdapter
    private lateinit var categoriesAdapter: SiteCategoryAdapter
    /**
     * Starts false and becomes true the first time the category LiveData emits; no shown code sets
     * it back, and it gates the reload in onResume.
     */
    private var initializeApi = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentSiteGridListBinding>(
            inflater, R.layout.fragment_site_grid_list, container, false
        )
        // Setting a lifecycle owner lets binding expressions that read LiveData update while the
        // fragment is active.
        binding.lifecycleOwner = this

        // Setup viewModel here
        val baseFactory = BaseViewModelFactory("siteListRepository")
        // Scoped to this fragment, so the view model and its lists outlive a recreated view for as
        // long as the fragment exists.
        siteListViewModel =
            ViewModelProvider(this, baseFactory)[SiteListViewModel::class.java]
        binding.siteList = siteListViewModel
        binding.clickmodel = this
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtility.darkModeImagePlaceholder(context,R.drawable.mandatory)
        MyUtility.darkModeImagePlaceholder(context,R.drawable.lock)
        // Requires the host activity to be a NavigationDrawerActivity, or the cast fails; any
        // scroll below the top hides its snackbar, and returning to scrollY 0 shows it again.
        view.findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > 0) {
                (activity as NavigationDrawerActivity?)!!.hideSnackBar()
            } else {
                (activity as NavigationDrawerActivity?)!!.showSnackBar()
            }
        }
        val pullToRefresh = view.findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
        pullToRefresh.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                fetchData(true)
            }

            override fun onRefreshDistance(maxDragDistance: Int, dragDistance: Float) {
            }

        })


        // Only a value of exactly 0 shows the shimmer skeleton; null or any other value, such as
        // 1, hides it.
        siteListViewModel.hideSkeletonLayout.observe(viewLifecycleOwner) { `val`: Int? ->
            if (`val` == null || `val` != 0) view.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                .hideShimmer() else view.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                .showShimmer(true)
        }

        // The observers below ignore the emitted value and just call notifyDataSetChanged, so each
        // adapter draws from the view model list passed in here.
        siteRecentlyVisitedAdapter = SiteGridAdapter(
            SiteListViewModel.RECENTLY_VISITED_TYPE,
            siteListViewModel.recentlyVisitedSites,
            requireContext(),
            this,
            "recent_sites"
        )
        siteFeaturedAdapter = SiteGridAdapter(
            SiteListViewModel.FEATURED_SITE_TYPE,
            siteListViewModel.featuredSites,
            requireContext(),
            this,
            "featured_sites"
        )

        siteFeaturedAdapter.setTag("featured")
        mySitesAdapter = SiteGridAdapter(
            SiteListViewModel.MY_SITE_TYPE,
            siteListViewModel.mySites,
            requireContext(),
            this,
            "my_sites"
        )
        popularSitesAdapter = SiteGridAdapter(
            SiteListViewModel.POPULAR_SITE_TYPE,
            siteListViewModel.popularSites,
            requireContext(),
            this,
            "popular_sites"
        )
        categoriesAdapter = SiteCategoryAdapter(
            siteListViewModel.categoryList, requireContext(),
            this,
            "site_category"
        )
        binding.setRecentadapter(siteRecentlyVisitedAdapter)
        binding.setFeaturedAdapter(siteFeaturedAdapter)
        binding.setMySitesAdapter(mySitesAdapter)
        binding.setPopularSitesAdapter(popularSitesAdapter)
        binding.setCategoriesAdapter(categoriesAdapter)
        // Each RecyclerView gets its own LayoutManager because one manager can be attached to only
        // one RecyclerView; the four site rows scroll sideways, and categories scroll vertically.
        val mLayoutManager1 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mLayoutManager2 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mLayoutManager3 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mLayoutManager4 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mLayoutManager5 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView)
            .setLayoutManager(mLayoutManager1)
        view.findViewById<RecyclerView>(R.id.featuredRecyclerView)
            .setLayoutManager(mLayoutManager2)
        view.findViewById<RecyclerView>(R.id.mySitesRecyclerView).setLayoutManager(mLayoutManager3)
        view.findViewById<RecyclerView>(R.id.popularSitesRecyclerView)
            .setLayoutManager(mLayoutManager4)
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
            .setLayoutManager(mLayoutManager5)
        // getDimension returns pixels as a Float that Math.round makes whole, e.g. 7.5 becomes 8;
        // one decoration instance is shared by the four site rows, and the category list gets
        // none.
        val spacingInPixels = requireContext().resources.getDimension(R.dimen.margin_site_cell)
        val margin = RecyclerViewMargin(Math.round(spacingInPixels))
        // After each update, the row scrolls back to position 0 so the start of the new data is in
        // view.
        siteListViewModel.recentlyVisitedSiteLiveData.observe(
            viewLifecycleOwner
        ) {
            siteRecentlyVisitedAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView)
                .scrollToPosition(0)
        }
        siteListViewModel.featuredSiteLiveData.observe(
            viewLifecycleOwner
        ) {
            siteFeaturedAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.featuredRecyclerView).scrollToPosition(0)
        }
        siteListViewModel.mySitesLiveData.observe(
            viewLifecycleOwner
        ) {
            mySitesAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.mySitesRecyclerView).scrollToPosition(0)
        }
        siteListViewModel.popularSitesLiveData.observe(
            viewLifecycleOwner
        ) {
            popularSitesAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.popularSitesRecyclerView).scrollToPosition(0)
        }
        // Marks that the first full load has delivered categories, which enables the lighter
        // reload in onResume.
        siteListViewModel.categoryListLiveData.observe(
            viewLifecycleOwner
        ) {
            categoriesAdapter.notifyDataSetChanged()
            initializeApi = true
        }
        view.findViewById<RecyclerView>(R.id.recentlyVisitedRecyclerView).addItemDecoration(margin)
        view.findViewById<RecyclerView>(R.id.popularSitesRecyclerView).addItemDecoration(margin)
        view.findViewById<RecyclerView>(R.id.mySitesRecyclerView).addItemDecoration(margin)
        view.findViewById<RecyclerView>(R.id.featuredRecyclerView).addItemDecoration(margin)

        // Runs after every observer is registered, so results from this first load reach the
        // adapters.
        fetchData(false)
    }

    /**
     * Does nothing when the fragment has no context, e.g. a refresh callback arriving after
     * detach; otherwise it passes the brand colour from shared preferences.
     */
    private fun fetchData(isPullToRefresh: Boolean) {
        val context= context
        if (context != null) {
            siteListViewModel.getSiteData(SharedPreferencesManager.getBrandColor(), context,isPullToRefresh)
        }
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath; the back-stack entry lets
     * Back pop the listing and return here.
     */
    override fun showAllClick(listType: Int, screenName: String) {
        val fragment: Fragment = SiteListingFragment()
        val bundle = Bundle()
        bundle.putInt("listType", listType)
        bundle.putString("site_source", screenName)
        fragment.setArguments(bundle)
        val ft = parentFragmentManager.beginTransaction()
        ft.add(R.id.container_layout, fragment)
        ft.addToBackStack(fragment.javaClass.name)
        ft.commit()
    }

    override fun siteClick(siteId: String) {
    }

    /**
     * The adapter-built bundle becomes the listing's arguments unchanged.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val fragment: Fragment = SiteListingFragment()
        fragment.arguments = dataBundle
        val ft = parentFragmentManager.beginTransaction()
        ft.add(R.id.container_layout, fragment)
        ft.addToBackStack(fragment.javaClass.name)
        ft.commit()
    }

    /**
     * This path is not a user's pull gesture, so the spinner is turned on by hand. Scrolling to
     * 0,0 makes the scroll listener show the snackbar again. requireView throws if the view is
     * already destroyed.
     */
    override fun refeshScreen() {
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setRefreshing(true)
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0,0)
        fetchData(true)

    }

    /**
     * Rebinds all five lists so their rows are redrawn with resources for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        siteRecentlyVisitedAdapter.notifyDataSetChanged()
        siteFeaturedAdapter.notifyDataSetChanged()
        mySitesAdapter.notifyDataSetChanged()
        popularSitesAdapter.notifyDataSetChanged()
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * The first resume after creation normally finds initializeApi false, so it does not duplicate
     * fetchData; later resumes while connected reload only the recently visited list, keyed by
     * listType in the bundle.
     */
    override fun onResume() {
        super.onResume()
        if (initializeApi && MyUtility.isConnected()){
            context?.let {
                val bundle = Bundle()
                bundle.putInt("listType", SiteListViewModel.RECENTLY_VISITED_TYPE)
                siteListViewModel.getSiteListingData(SharedPreferencesManager.getBrandColor(),bundle,it,false,true)
            }
        }
        MyUtility.darkModeImagePlaceholder(context,R.drawable.mandatory)
        MyUtility.darkModeImagePlaceholder(context,R.drawable.lock)
    }


    // Handle screen displayed
    override fun onHiddenChanged(hidden: Boolean) {
        // This is invoked by hide and show transactions, not by the add transactions this fragment
        // makes for SiteListingFragment.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // This fragment has just been made visible
            updateToolBarDetails()
        }
    }
}
