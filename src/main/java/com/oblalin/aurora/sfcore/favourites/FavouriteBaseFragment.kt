/*
 * Builds a tabbed favourites screen: a ViewPager of six child fragments (sites, people, content,
 * feed, files, videos) linked to a TabLayout. onCreateView inflates the binding and logs a listing
 * event. onViewCreated then attaches the adapter, fills it, builds the tabs from it, opens the
 * page index passed to newInstance(position) and logs a screen view for that page and for each
 * later page selection. On phones the tabs switch to fixed mode after layout if they fit evenly;
 * on tablets they are always fixed.
 */
package com.oblalin.aurora.sfcore.favourites

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfActivityFavouritesBinding
import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedFragment
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.FeedListingTypes
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter

class FavouriteBaseFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated, so the safe calls in setupViewPager add nothing if it runs
     * earlier.
     */
    private var adapter: ViewPagerAdapter? = null
    /**
     * Assigned in onCreateView; onViewCreated relies on that order, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SfActivityFavouritesBinding
    var startTime: Long = 0
    var args: Bundle? = null

    /**
     * Does nothing unless the host activity is a Home_BaseActivity.
     */
    private fun enableBack() {
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).setBackToolbar()
        }
    }

    /**
     * The order of the addFragment calls fixes the page indices: sites 0, people 1, content 2,
     * feed 3, files 4, videos 5. The FAVORITE_* constants, sendAnalyticsEvent and the newInstance
     * position argument all depend on that order.
     */
    private fun setupViewPager(position: Int = 0) {
        var siteListingFragment: Fragment = SiteListingFragment()
        var bundle = Bundle()
        // SiteListingFragment gets its source and list type only through this arguments bundle.
        bundle.putString("site_source", "favorite")
        bundle.putInt("listType", SiteListViewModel.FAVOURITE_SITE)
        siteListingFragment.arguments = bundle
        adapter?.addFragment(siteListingFragment, getString(R.string.common_sites))
        adapter?.addFragment(FavouritePeopleFragment(), getString(R.string.common_people))
        adapter?.addFragment(FavouriteContentFragment(), getString(R.string.common_content))

        val feedFragment = FeedFragment.newInstance(
            false, "", "", "me",
            FeedListingTypes.FAVORITE, "", "", ""
        )
        adapter?.addFragment(feedFragment, getString(R.string.screen_title_fav_feed))
        adapter?.addFragment(
            FavoriteFileFragment(),
            getString(R.string.common_files)
        )
        adapter?.addFragment(
            VideoFavouriteFragment(),
            getString(R.string.common_videos)
        )
        // The adapter is already attached to the pager at this point, so this call makes the pager
        // pick up the pages added here.
        adapter?.notifyDataSetChanged()
    }


    /**
     * Maps a page index to a screen-view name; index 3 (feed) and index 5 (videos) fall into else
     * and log nothing.
     */
    private fun sendAnalyticsEvent(position: Int) {
        when (position) {
            FAVORITE_SITE -> {
                FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Favourite.Favourite_Site.toString(),
                    activity,
                    null
                )
            }
            FAVORITE_PEOPLE -> {
                FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Favourite.Favourite_People.toString(),
                    activity,
                    null
                )
            }
            FAVORITE_CONTENT -> {
                FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Favourite.Favourite_Content.toString(),
                    activity,
                    null
                )
            }
            FAVORITE_FILE -> {
                FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Favourite.Favourite_Files.toString(),
                    activity,
                    null
                )
            }
            else ->{}

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_activity_favourites,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Runs every time the view is recreated, so the listing event can be logged more than once
        // per fragment instance.
        FireBaseAnalytics.getInstance().listingEvent("favoritelisting")

        return binding.root
    }


    companion object {
        const val POSITIONS = "positions"

        /**
         * No POSITIONS key is stored, so getInt in onViewCreated returns 0 and the sites tab
         * opens.
         */
        @JvmStatic
        fun newInstance(): BaseFragment {
            val fragment = FavouriteBaseFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(position: Int): BaseFragment {
            val fragment = FavouriteBaseFragment()
            val args = Bundle()
            args.putInt(POSITIONS, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewpager.setScrollDurationFactor(0.2)
        binding.viewpager.offscreenPageLimit = 3
        // The child fragment manager makes the pages nested fragments owned by this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)
        binding.viewpager.adapter = adapter
        setupViewPager()
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())
        // Tabs are created from the adapter's page titles, so this must run after setupViewPager
        // has added the pages.
        binding.tabs.setupWithViewPager(binding.viewpager)

        arguments?.let {
            val position = it.getInt(POSITIONS)
            // Indices above FAVORITE_FILE are not applied. For example, 5 (videos) leaves the
            // pager on page 0, and the call below logs nothing for it.
            if (position <= FAVORITE_FILE) {
                binding.viewpager.setCurrentItem(position)
            }
            sendAnalyticsEvent(position)

        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                run {
                    // The nullable cast yields null only when the fragment is detached; otherwise
                    // each page change shows the snackbar and logs the page.
                    val drawerActivity = activity as NavigationDrawerActivity?
                    drawerActivity?.showSnackBar()
                    sendAnalyticsEvent(position)
                }
            }
        })

        if (!MyUtility.isTablet()) {

            // Switch to fixed tabs when all tabs fit evenly across the screen
            binding.tabs.post {
                var totalTabWidth = 0
                var maxTabWidth = 0
                val tabCounts: Int = binding.tabs.tabCount
                if (tabCounts > 0) {
                    for (tI in 0 until tabCounts) {
                        // Tab views are read as children of the TabLayout's first child, which
                        // holds the tab strip.
                        val tabView = (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(tI).width
                        totalTabWidth += tabView
                        maxTabWidth = Math.max(maxTabWidth, tabView)
                    }
                }

                // Uses the full system display width, not the width of the TabLayout.
                val SCREEN_WIDTH = Resources.getSystem().displayMetrics.widthPixels
                // Example: on a 1080px screen with six tabs totalling 900px, the average is 180px.
                // Fixed mode applies if the widest tab is at most 180px; a 200px tab keeps the
                // tabs scrollable.
                if (totalTabWidth < SCREEN_WIDTH) {
                    val avgTabWidth = SCREEN_WIDTH / binding.tabs.tabCount
                    if (avgTabWidth >= maxTabWidth) {
                        binding.tabs.tabMode = TabLayout.MODE_FIXED
                    }
                }
            }
        } else{
            // On tablets the tabs are fixed without any measurement.
            binding.tabs.tabMode = TabLayout.MODE_FIXED
        }

        enableBack()
        updateToolBarDetails()
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())

    }

}
