/*
 * Shows one scrollable list of sites or site categories, chosen by the "listType" argument, and
 * keeps it in step with favourite, follow and membership events. onCreateView builds the binding
 * and both view models. onViewCreated then picks the adapter and title, wires the observers and
 * pull-to-refresh, and starts the first fetch. Paging runs through a scroll listener that calls
 * fetchData with isLoadMore set. Unfavourites made on a detail screen are queued in
 * removedItemsFromDetail and applied in onResume, unless the view model's isDataStale flag forces
 * a full refetch instead. All bus subscriptions share one CompositeDisposable.
 */
package com.oblalin.aurora.sfcore.sitelisting.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteListingBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteListingAdapter
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class SiteListingFragment : BaseFragment(), OnClickListenerSite, FavouriteListener {


    private lateinit var binding: SfFragmentSiteListingBinding
    private lateinit var siteListViewModel: SiteListViewModel
    private lateinit var siteListingAdapter: SiteListingAdapter
    private lateinit var categoriesAdapter : SiteCategoryAdapter
    private lateinit var siteFollowMemberViewModel : SiteFollowMemberViewmodel
    /**
     * Site ids unfavourited from a content detail screen, held until onResume so the list changes
     * only when it is shown again; cleared after every apply or refetch.
     */
    private var removedItemsFromDetail = mutableListOf<String>()
    /**
     * Cleared in onDestroyView so subscriptions end with the view but the container stays usable,
     * and disposed in onDestroy, after which further additions are not kept.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept so initScrollListener can remove the previous listener before adding a new one; it is
     * called again on each non-empty list emission, and listeners would otherwise pile up.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Drops a site from the recent-sites table when a membership event of type "unlistedSite"
     * arrives; isAdded skips events delivered while the fragment is detached.
     */
    private fun disposibleEvent() {
        compositeDisposable.add(SiteDetailMemberEventBus.getBusInstance().toObservable()
                .subscribe { siteDetailMemberEvent: SiteDetailMemberEvent ->
                    if (isAdded && siteDetailMemberEvent.type.equals("unlistedSite")) {
                        DatabaseManager_room.getInstance().deleteFromRecentSites(siteDetailMemberEvent.id)
                    }
                })
    }

    companion object {

        fun newInstance(): BaseFragment {
            return SiteListingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<SfFragmentSiteListingBinding>(inflater, R.layout.sf_fragment_site_listing, container, false)
        binding.lifecycleOwner = this
        // Both view models are scoped to this fragment; the string given to BaseViewModelFactory
        // selects the repository each one gets.
        siteListViewModel = ViewModelProvider(this, BaseViewModelFactory("siteListRepository"))
            .get(SiteListViewModel::class.java)


        siteFollowMemberViewModel = ViewModelProvider(this, BaseViewModelFactory("siteMembershipRepository")).get(SiteFollowMemberViewmodel::class.java)
        binding.siteList = siteListViewModel
        siteListViewModel.isPullToRefresh.value = false
        siteListViewModel.refreshLayoutEnable(false, true)
        return binding.root
    }


    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {

        // Favourites list: apply removals made while a detail screen was open
        if (arguments?.get("listType") == SiteListViewModel.FAVOURITE_SITE) {

            // A stale list is reloaded as a whole, which already leaves out the queued sites, so
            // the queue is simply dropped.
            if (siteListViewModel.isDataStale) {
                fetchData(false, true)
                removedItemsFromDetail.clear()

            } else {

                if (removedItemsFromDetail.size > 0) {

                    // Walks the queue by index from 0 to size - 1 inclusive; with 3 queued ids,
                    // size is 2 and i takes 0, 1 and 2. isSilent is false, so emptying the list
                    // shows the no-data message.
                    var i = 0
                    val size: Int = removedItemsFromDetail.size - 1

                    while (i <= size) {

                        removeItem(removedItemsFromDetail[i], false)
                        i++
                    }

                    removedItemsFromDetail.clear()
                    siteListingAdapter.notifyDataSetChanged()
                }
            }

        }
        super.onResume()
    }


    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.siteListingRecyclerView.setLayoutManager(linearLayoutManager)

        // Missing arguments fall back to 0, which matches none of the numeric branches below
        // unless a constant equals 0, and the title then stays empty.
        val listType: Int = arguments?.getInt("listType", 0) ?: 0
        var title: String = ""
        var site_source: String = arguments?.getString("site_source") ?: ""

        context?.let {
            siteListingAdapter = SiteListingAdapter(linearLayoutManager, this, siteFollowMemberViewModel, siteListViewModel.siteListing, it,this,site_source,this ,listType)
        }!!

        context?.let {
            categoriesAdapter = SiteCategoryAdapter(siteListViewModel.categoryList, it, this,"site_category_listing")
        }!!

        // Site adapter is set first as the default; the category branch swaps in the category
        // adapter.
        binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

        when (listType) {
            SiteListViewModel.RECENTLY_VISITED_TYPE -> {
                title = getString(R.string.recently_visited_sites)
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }
            SiteListViewModel.FEATURED_SITE_TYPE -> {
                title = getString(R.string.featured_sites)
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }
            SiteListViewModel.MY_SITE_TYPE -> {
                title = getString(R.string.my_sites)
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }
            SiteListViewModel.POPULAR_SITE_TYPE -> {
                title = getString(R.string.popular_sites)
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }
            SiteListViewModel.CATEGORY_TYPE -> {
                title = getString(R.string.site_categories)
                binding.siteListingRecyclerView.setAdapter(categoriesAdapter)

            }

            // Branches 5 and 6 take the header from the "categoryName" argument instead of a
            // string resource.
            5 -> {
                title = arguments?.getString("categoryName").toString()
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }

            6 -> {
                title = arguments?.getString("categoryName").toString()
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

                // Favourite and follow buses are subscribed only in this branch, so
                // removedItemsFromDetail can only fill for this list type.
                registerFavoriteUnfavoriteBus()
                registerSiteFollowUnfollowBus()

                FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_sites, activity, null)


            }
            7 -> {
                binding.siteListingRecyclerView.setAdapter(siteListingAdapter)

            }

        }
        binding.textviewHeader.setText(title)

        // Toolbar is hidden for the favourites and search lists and shown for every other type.
        val toolbarVisibility: Int = if (arguments?.get("listType") == SiteListViewModel.FAVOURITE_SITE || arguments?.get("listType") == SiteListViewModel.SEARCH_SITE) View.GONE else View.VISIBLE
        binding.toolbar.setVisibility(toolbarVisibility)
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        binding.backbuttonAction.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // While a load is in flight, the spinner is stopped at once instead of starting a
                // second request.
                if (!siteListViewModel.isLoading) {
                    fetchData(false, true)
                } else {
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false)
                }
            }

            override fun onRefreshDistance(distance: Int, distanceFraction: Float) {}
        })

        // Null or any non-zero value hides the shimmer; only 0 shows it.
        siteListViewModel.hideSkeletonLayout.observe(viewLifecycleOwner) { aBoolean: Int? ->
            if (aBoolean == null || aBoolean != 0) {
                binding.skeletonLayout.hideShimmer()
            } else {
                binding.skeletonLayout.showShimmer(true)
            }
        }

        siteListViewModel.showDialog.observe(viewLifecycleOwner) { result: Throwable? ->
            context?.let { DialogUtil.getInstance().showNetworkFailError(it, result) }
        }
        siteListViewModel.siteListingLiveData.observe(viewLifecycleOwner) {
            siteListViewModel.isPullToRefresh.value = false
            siteListingAdapter.notifyDataSetChanged()

            // For category-site lists, the first item's categoryName overrides the header set from
            // arguments.
            var isCatName = arguments?.get("listType") == SiteListViewModel.CATEGORY_SITES

            if (isCatName && it != null && !it.isEmpty()) {
                val catName = it.get(0)?.categoryName
                if (catName != null) {
                    binding.textviewHeader.setText(catName)
                }
            }
            // Re-adds the paging listener after new data, because that listener removes itself
            // once the next-page token is empty.
            if (it != null && !it.isEmpty()) {
                initScrollListener()
            }

        }

        siteListViewModel.categoryListLiveData.observe(viewLifecycleOwner) {
            siteListViewModel.isPullToRefresh.value = false
            categoriesAdapter.notifyDataSetChanged()


        }

        // Recently visited sites load without the pull-to-refresh flag; every other type loads as
        // a refresh.
        if (arguments?.get("listType") == SiteListViewModel.RECENTLY_VISITED_TYPE) {
            fetchData(false, false)
        } else fetchData(false, true)
        initScrollListener()

        if (context is Home_BaseActivity) {

            // Host toolbar is hidden for every type except favourites, which keeps the host's
            // toolbar.
            if (arguments?.get("listType") != SiteListViewModel.FAVOURITE_SITE) {

                val activity = activity as Home_BaseActivity?
                activity!!.hideToolBar()
            }

        }
        disposibleEvent()
    }


    /**
     * Does nothing while the fragment has no context. In segment mode with a valid segment id,
     * that id is written into the arguments bundle itself, so it stays there for every later
     * fetch. The request also carries the brand colour and the configured listing count.
     */
    private fun fetchData(isLoadMore: Boolean, isPullToRefresh: Boolean, isCached: Boolean = false) {

        context?.apply {
            if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled()
                    && MyUtility.isValidString(SharedPreferencesManager.getInstance().segmentId)) {
                arguments?.putString("segmentId", SharedPreferencesManager.getInstance().segmentId)
            }
            siteListViewModel.getSiteListingData(SharedPreferencesManager.getBrandColor(), arguments, this, isLoadMore, isPullToRefresh, isCached, SharedPreferencesManager.getListingCount())
        }
    }

    /**
     * Installs the single paging listener; removing the old one first keeps exactly one attached.
     */
    private fun initScrollListener() {
        scrollListener?.let { binding.siteListingRecyclerView.removeOnScrollListener(it) }
        binding.siteListingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // An empty next-page token means no more pages, so the listener detaches itself
                // until the next data emission re-adds it.
                if (siteListViewModel.siteListNextPageToken.length == 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }


                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Loads the next page when nothing is loading and the last fully visible row is
                // the last index of either list. With 20 sites, position 19 triggers it. Matching
                // either list's last index is enough.
                if (!siteListViewModel.isLoading) {
                    if (linearLayoutManager != null &&
                            (linearLayoutManager.findLastCompletelyVisibleItemPosition() == siteListViewModel.siteListing.size - 1 ||
                                    linearLayoutManager.findLastCompletelyVisibleItemPosition() == siteListViewModel.categoryList.size - 1)) {
                        fetchData(true, false)
                    }
                }
            }
        }.also { scrollListener = it })
    }


    /**
     * Three outcomes per event. An unfavourite from a detail screen is queued for onResume. An
     * event for a site in the list updates its flag and takes it off the queue if it was there. An
     * event for a site not in the list marks the data stale so the next resume or visible hint
     * refetches.
     */
    private fun registerFavoriteUnfavoriteBus() {

        compositeDisposable.add(SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { event: FavoriteEvent ->

                    if (isAdded) {
                        if (event.isFromContentDetail && !(event.isMarkingFavorite)) {
                            removedItemsFromDetail.add(event.id)
                        } else {
                            val isTrue = contatinSite(event!!.id, event!!.isMarkingFavorite)
                            if (isTrue) {
                                if ((removedItemsFromDetail.size > 0)
                                        && removedItemsFromDetail.contains(event!!.id)) {
                                    removedItemsFromDetail.remove(event!!.id)
                                }
                            } else {
                                siteListViewModel.isDataStale = true
                            }
                        }
                        // Adapter refresh and analytics run for every event received while added,
                        // whatever branch was taken.
                        siteListingAdapter.notifyDataSetChanged()
                        FireBaseAnalytics.getInstance()
                                .setEvent_favorite_site(event.id, event.isMarkingFavorite)
                    }
                })
    }

    private fun registerSiteFollowUnfollowBus() {
        compositeDisposable.add(SiteFollowUnfollowEventBus.getBusInstance()
                .toObservable()
                .subscribe { followUnfollowEvent: FollowUnfollowEvent ->
                    val isFollowing: Boolean = followUnfollowEvent.isFollowed
                    // The adapter receives the inverse of the event's isFollowed value together
                    // with the site id.
                    siteListingAdapter.handleSiteFollowUnfollow(!isFollowing, followUnfollowEvent.id)

                })
    }

    override fun siteClick(siteId: String) {



    }

    /**
     * Opens a nested listing for the chosen category. add, not replace, keeps this fragment
     * underneath, and the back stack entry is named after the class.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val fragment : Fragment = SiteListingFragment()
        fragment.arguments= dataBundle

        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_layout, fragment)
        fragmentTransaction.addToBackStack(fragment.javaClass.name)
        fragmentTransaction.commit()

    }

    override fun showAllClick(position: Int, screenName: String) {

    }

    /**
     * Linear search that sets isFavorited on the first site with a matching id and returns true;
     * an empty list or no match returns false and changes nothing.
     */
    fun contatinSite(id: String, isFavorite: Boolean): Boolean {
        if (siteListViewModel.siteListing.size > 0) {
            for (item in siteListViewModel.siteListing) {
                if (item.siteId == id) {
                    item.isFavorited = isFavorite
                    return true
                }
            }
        }
        return false
    }

    fun getSiteFollowViewModel(): SiteFollowMemberViewmodel {
        return siteFollowMemberViewModel
    }

    /**
     * Request params are a LinkedHashMap, so siteId and action keep that insertion order. The call
     * and the analytics event go out together, without waiting for the update's result.
     */
    override fun handleFavouriteClick(recordId: String, action: String, isFavorite: Boolean, type: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["siteId"] = recordId
        params["action"] = action
        siteListViewModel.updateFavriouteSites(params, isFavorite, recordId, type)
        FireBaseAnalytics.getInstance().setEvent_favorite_site(recordId, isFavorite)

    }

    /**
     * Removes only the first site with the given id. Setting the LiveData value also fires the
     * list observer, which re-adds the scroll listener if items remain. isSilent suppresses the
     * no-data message when the list becomes empty.
     */
    fun removeItem(siteID: String, isSilent: Boolean) {
        if (siteListViewModel.siteListing.size > 0) {
            for (item in siteListViewModel.siteListing) {
                if (item.siteId == siteID) {
                    siteListViewModel.siteListing.remove(item)
                    siteListViewModel.siteListingLiveData.value = siteListViewModel.siteListing
                    siteListingAdapter.notifyDataSetChanged()
                    if (siteListViewModel.siteListing.size < 1 && !isSilent) {
                        siteListViewModel.isRLayoutNodataAvailable.value = 0
                        siteListViewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    // Leaves the loop right after the removal, so iteration never continues over
                    // the list it has just changed.
                    break
                }
            }

        }

    }

    /**
     * When the fragment becomes visible with stale data, a full refresh runs; the isAdded check
     * skips hints that arrive while the fragment is detached.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        if (isAdded) {

            if (isVisibleToUser) {

                if (siteListViewModel.isDataStale) {

                    fetchData(false, true)
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

}
