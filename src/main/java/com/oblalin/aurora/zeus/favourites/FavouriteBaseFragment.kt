/*
 * Hosts the favourites screen as a tabbed pager with Sites, People, Content, an optional Feed page
 * and Files pages, built in onViewCreated and bound to the tab strip. The Feed page is added only
 * when the stored feed mode is not timeline, so Files sits at index 3 or 4, and the analytics
 * mapping follows the same rule. The starting tab comes from the POSITIONS argument set by
 * newInstance. Each later page change reports a screen view and asks the drawer host to show its
 * snackbar. On phones the tab mode is chosen after layout from the measured tab widths; on tablets
 * it is always fixed.
 */
package com.oblalin.aurora.zeus.favourites

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.ActivityFavouritesBinding
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.AppConstants
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.FeedListingTypes
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter

class FavouriteBaseFragment : BaseFragment() {

    /**
     * Set in onCreateView; since it is lateinit, any access before that throws.
     */
    private lateinit var binding: ActivityFavouritesBinding

    /**
     * Created in onViewCreated before setupViewPager, whose null-safe calls would otherwise add no
     * pages.
     */
    private var adapter: ViewPagerAdapter? = null
    var args: Bundle? = null
    var startTime: Long = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment system attaches the returned
        // root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_favourites, container, false)
        binding.lifecycleOwner = this
        FireBaseAnalytics.getInstance().listingEvent("favoritelisting")
        return binding.root
    }

    /**
     * Switches to a back toolbar only when the host is a Home_BaseActivity; other hosts are left
     * unchanged.
     */
    private fun enableBack() {
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).setBackToolbar()
        }
    }

    /**
     * Logs a screen view for the tab at selected_position, using the page order that
     * setupViewPager builds. Index 3 means Files only in timeline mode; otherwise it is the Feed
     * page and nothing is logged. Index 4 exists only when the Feed page is present, and it is
     * then Files. Other indexes log nothing.
     */
    private fun sendAnalyticsEvent(selected_position: Int) {
        when (selected_position) {
            0 -> FireBaseAnalytics.getInstance().setScreenView(
                ScreenViewMapping.Favourite.Favourite_Site.toString(),
                activity,
                null
            )
            1 -> FireBaseAnalytics.getInstance().setScreenView(
                ScreenViewMapping.Favourite.Favourite_People.toString(),
                activity,
                null
            )
            2 -> FireBaseAnalytics.getInstance().setScreenView(
                ScreenViewMapping.Favourite.Favourite_Content.toString(),
                activity,
                null
            )//favorite content event send
            3 -> if (SharedPreferencesManager.getInstance().feedMode.equals(
                    AppConstants.key_timeline,
                    ignoreCase = true
                )
            ) {
                // Without the Feed tab, Files sits at index 3.
                FireBaseAnalytics.getInstance().setScreenView(
                    ScreenViewMapping.Favourite.Favourite_Files.toString(),
                    activity,
                    null
                )
            }
            4 -> FireBaseAnalytics.getInstance().setScreenView(
                ScreenViewMapping.Favourite.Favourite_Files.toString(),
                activity,
                null
            )//favorite file send
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpager.setScrollDurationFactor(0.2)
        // Keeps up to three pages on each side of the current one attached, so switching between
        // nearby tabs does not recreate their fragments.
        binding.viewpager.offscreenPageLimit = 3
        adapter = ViewPagerAdapter(childFragmentManager)
        binding.viewpager.adapter = adapter
        setupViewPager()
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())
        // The tab titles come from the adapter's page titles, so this call must run after
        // setupViewPager has filled the adapter.
        binding.tabs.setupWithViewPager(
            binding.viewpager
        )
        var i = 0
        val bundle1 = arguments
        // newInstance() stores an empty Bundle, so getInt falls back to 0 and the Sites tab is
        // selected and logged. An index above 4 leaves the pager on its current page but is still
        // passed to sendAnalyticsEvent, which logs nothing for it.
        if (bundle1 != null) {
            i = bundle1.getInt(POSITIONS)
            if (i <= 4) {
                binding.viewpager.currentItem = i
            }
            sendAnalyticsEvent(i)
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The nullable cast gives null when no activity is attached, and the snackbar call
                // is then skipped.
                val navigationDrawerActivity = activity as NavigationDrawerActivity?
                navigationDrawerActivity?.showSnackBar()
                sendAnalyticsEvent(position)

            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        if (!MyUtility.isTablet()) {
            // Posted so the tab views are measured first; before layout, their widths would read
            // as 0.
            binding.tabs.post {
                var width = 0
                var maxWidth = 0
                for (i in 0 until binding.tabs.tabCount) {
                    // The TabLayout's first child is the strip that holds one view per tab.
                    val tabLayout = binding.tabs.getChildAt(0) as ViewGroup
                    val tabWidth = tabLayout.getChildAt(i).width
                    width += tabWidth
                    maxWidth = Math.max(maxWidth, tabWidth)
                }
                //check if entire tabs width is less than screen width then switch tabMode from scrollable to fixed
                val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
                // Fixed mode is used only when every tab fits an equal share of the screen. For
                // example, five tabs on a 1080 px screen get 216 px each: a widest tab of 200 px
                // with a 900 px total switches to fixed, while a 230 px tab keeps the tabs
                // scrollable.
                if (width < deviceWidth && deviceWidth / binding.tabs.tabCount >= maxWidth) {
                    binding.tabs.tabMode = TabLayout.MODE_FIXED
                }
            }
        } else {
            binding.tabs.tabMode = TabLayout.MODE_FIXED
        }

        updateToolBarDetails()
        binding.tabs.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor())
        enableBack()
    }


    /**
     * Adds pages in the order Sites, People, Content, Feed (unless the feed mode is timeline),
     * then Files. sendAnalyticsEvent and the POSITIONS argument rely on this order. It is called
     * once per onViewCreated, on a freshly created adapter.
     */
    private fun setupViewPager(position: Int = 0) {
        val siteListingFragment = SiteListingFragment()
        val args = Bundle()
        // These arguments are what the SiteListingFragment receives to choose its favourite-site
        // listing.
        args.putString("site_source", "favorite")
        args.putInt("listType", SiteListViewModel.FAVOURITE_SITE)
        siteListingFragment.arguments = args
        adapter?.addFragment(siteListingFragment, resources.getString(R.string.common_sites))

        adapter?.addFragment(FavouritePeopleFragment(), resources.getString(R.string.common_people))
        adapter?.addFragment(
            FavouriteContentFragment(),
            resources.getString(R.string.common_content)
        )
        if (!SharedPreferencesManager.getInstance().feedMode.equals(
                AppConstants.key_timeline,
                ignoreCase = true
            )
        ) {
            adapter?.addFragment(
                FeedFragment.newInstance(
                    false,
                    "",
                    "",
                    "me",
                    FeedListingTypes.FAVORITE,
                    "",
                    "",
                    ""
                ), resources.getString(R.string.screen_title_fav_feed)
            )
        }
        adapter?.addFragment(FavoriteFileFragment(), resources.getString(R.string.common_files))


        // Needed so the pager and the tab strip pick up the pages added above.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Bundle key for the starting tab index that onViewCreated reads.
         */
        const val POSITIONS = "positions"
        @JvmStatic
        fun newInstance(): BaseFragment {
            val fragment = FavouriteBaseFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        @JvmStatic
        fun newInstance(positions: Int): BaseFragment {
            val fragment = FavouriteBaseFragment()
            val args = Bundle()
            args.putInt(POSITIONS, positions)
            fragment.arguments = args
            return fragment
        }
    }
}
