/*
 * Shows one screen of sites or site categories, picked by the "listType" argument, and pages more
 * rows in from SiteListViewModel as the user scrolls. onCreateView builds the view models and can
 * seed the first page from constructor data. onViewCreated then chooses the adapter and header,
 * observes the view model's LiveData, starts the first fetch and installs the paging scroll
 * listener. The adapters and the view model share the siteListing and categoryList collections,
 * and every data request goes through fetchData. On the favourites list, favourite and follow
 * events arrive over Rx event buses, and removals made on a detail screen are held back until
 * onResume.
 */
package com.oblalin.aurora.zeus.sitelisting.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.zeus.databinding.FragmentSiteListingBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter
import com.oblalin.aurora.zeus.sitelisting.adapter.SiteListingAdapter
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import io.reactivex.disposables.CompositeDisposable

/**
 * Implements OnClickListenerSite and FavouriteListener so the adapters it creates can call back
 * into it; it is passed to them as this@SiteListingFragment.
 */
class SiteListingFragment : BaseFragment, OnClickListenerSite, FavouriteListener {
    private lateinit var binding: FragmentSiteListingBinding
    private lateinit var siteListViewModel: SiteListViewModel
    private lateinit var siteFollowMemberViewModel: SiteFollowMemberViewmodel
    private lateinit var siteListingAdapter: SiteListingAdapter
    private lateinit var categoriesAdapter: SiteCategoryAdapter
    /**
     * Site IDs unfavourited from a content detail screen while this favourites list was in the
     * background; onResume removes them from the list or discards them, and clears the queue
     * either way.
     */
    private val removedItemsFromDetail = mutableListOf<String>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only by the two-argument constructor and read once in onCreateView, which seeds the view
     * model with them instead of waiting for a first fetch.
     */
    private var tempList: ArrayList<Latest>? = null
    private var nextPageToken : Int? = null
    /**
     * Holds the current paging listener so initScrollListener can remove it before adding a new
     * one; otherwise the listeners would stack and each would start its own fetch.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    constructor(){

    }
    constructor(arrayList:ArrayList<Latest>, nextPageToken:Int) : this() {
        this.tempList = arrayList
        this.nextPageToken = nextPageToken
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so listType resolves to 0 in onViewCreated and
         * falls to the else branch.
         */
        fun newInstance(): BaseFragment {
            return SiteListingFragment()
        }
    }

    /**
     * Exposes the membership view model; onViewCreated passes it to SiteListingAdapter.
     */
    val siteFollowViewModel: SiteFollowMemberViewmodel
        get() = siteFollowMemberViewModel


    /**
     * When a member event whose type contains "unlistedSite" arrives while the fragment is
     * attached, the site is deleted from the Room table of recent sites.
     */
    private fun disposibleEvent() {
        compositeDisposable.add(
            SiteDetailMemberEventBus.getBusInstance().toObservable().subscribe { siteDetailMemberEventBus ->
                if (isAdded && siteDetailMemberEventBus.type!!.contains("unlistedSite")) {
                    DatabaseManager_room.getInstance()
                        .deleteFromRecentSites(siteDetailMemberEventBus.id)
                }
            })
    }

    /**
     * Does nothing when the fragment has no context. When segment mode is on, it writes segmentId
     * into the fragment's own arguments bundle, so that key stays there for every later call. It
     * then passes the bundle (possibly null), brand colour, flags and page size to the view model.
     */
    private fun fetchData(
        triggeredFromUi: Boolean,
        isPullToRefresh: Boolean,
        fromErrorLayout: Boolean = false
    ) {
        context?.let {
            if (SharedPreferencesManager.getInstance().getisSegmentModeEnabled() && MyUtility.isValidString(SharedPreferencesManager.getInstance().segmentId)){
                arguments?.putString("segmentId", SharedPreferencesManager.getInstance().segmentId)
            }
            siteListViewModel.getSiteListingData(
                SharedPreferencesManager.getBrandColor(),
                arguments,
                it,
                triggeredFromUi,
                isPullToRefresh,
                fromErrorLayout,
                SharedPreferencesManager.getListingCount()
            )
        }
    }

    /**
     * Pages the list: once the last fully visible row is the last index of siteListing or
     * categoryList, and no load is running, it asks for the next page. For example, with 20 sites
     * loaded and row 19 fully visible, it fetches. A next-page token of -1 means no more pages, so
     * the listener then removes itself.
     */
    private fun initScrollListener() {
        val siteListingRecyclerView = requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView)
        scrollListener?.let { siteListingRecyclerView.removeOnScrollListener(it) }
        siteListingRecyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (siteListViewModel.siteListNextPageToken == -1) {
                        recyclerView.removeOnScrollListener(this)
                        return
                    }
                    // With any layout manager other than LinearLayoutManager the cast gives null
                    // and no paging happens.
                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                    if (!siteListViewModel.isLoading) {
                        manager?.run {
                            if ((findLastCompletelyVisibleItemPosition() == siteListViewModel.siteListing.size - 1)
                                || (findLastCompletelyVisibleItemPosition() == siteListViewModel.categoryList.size - 1)
                            ) {
                                fetchData(
                                    triggeredFromUi = true,
                                    isPullToRefresh = false,
                                )
                            }
                        }
                    }
                }
            }.also { scrollListener = it })
    }

    /**
     * Opens the chosen category as a new SiteListingFragment that receives the given bundle as its
     * arguments. It uses add, not replace, so this fragment stays under it, and the back-stack
     * entry returns here on back.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val siteListingFragment:Fragment = SiteListingFragment()
        siteListingFragment.arguments = dataBundle
        val trans: FragmentTransaction = parentFragmentManager.beginTransaction()
        trans.add(R.id.container_layout, siteListingFragment)
        trans.addToBackStack(siteListingFragment.javaClass.getName())
        trans.commit()
    }


    override fun siteClick(siteId: String) {
        //Not handled
    }

    /**
     * Linear search by siteId; on the first match it sets the favourite flag in place and returns
     * true. It returns false when the site is not loaded, including when the list is empty.
     */
    fun contatinSite(id: String, isFavourite: Boolean): Boolean {
        if (siteListViewModel.siteListing.size > 0) {
            for (latest in siteListViewModel.siteListing) {
                if (latest.siteId == id) {
                    latest.setIsFavorited(isFavourite)
                    return true
                }
            }
        }
        return false
    }
    /**
     * Sends only the "action" key in the request map; the add flag, record ID and type go to the
     * view model as separate arguments, and the change is logged to analytics.
     */
    override fun handleFavouriteClick(recordId: String, action: String, add: Boolean, type: String) {
        val dataMap = mutableMapOf<String, Any>()
        dataMap["action"] = action
        siteListViewModel.updateFavriouteSites(dataMap, add, recordId, type)
        FireBaseAnalytics.getInstance().setEvent_favorite_site(recordId, add)
    }
    /**
     * Registered only for the favourites list. An event that does not come from content detail, or
     * that marks a favourite, updates the loaded row. If that site was queued for removal, it is
     * taken off the queue because it was re-favourited. If the site is not loaded, the data is
     * marked stale so it is refetched later. An unfavourite from content detail is queued instead
     * of removed at once.
     */
    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { eventBus ->
                    if (isAdded) {
                        if (!eventBus.isFromContentDetail || eventBus.isMarkingFavorite) {
                            if (contatinSite(eventBus.id, eventBus.isMarkingFavorite)) {
                                if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(eventBus.id)) {
                                    removedItemsFromDetail.remove(eventBus.id)
                                }
                            } else {
                                siteListViewModel.isDataStale = true
                            }
                        } else {
                            removedItemsFromDetail.add(eventBus.id)
                        }
                        siteListingAdapter.notifyDataSetChanged()
                        FireBaseAnalytics.getInstance().setEvent_favorite_site(eventBus.id, eventBus.isMarkingFavorite)
                    }
                })
    }

    /**
     * Forwards each follow change to the adapter with the isFollowed flag inverted.
     */
    private fun registerSiteFollowUnfollowBus() {
        compositeDisposable.add(
            SiteFollowUnfollowEventBus.getBusInstance().toObservable()
                .subscribe { eventBus -> siteListingAdapter.handleSiteFollowUnfollow(!eventBus.isFollowed, eventBus.id) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_site_listing,
            container,
            false
        )
        binding.setLifecycleOwner(this)
        // Both view models are scoped to this fragment and built by BaseViewModelFactory from a
        // repository name, so they outlive the view.
        siteListViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("siteListRepository")
        ).get(SiteListViewModel::class.java)
        siteFollowMemberViewModel = ViewModelProvider(this, BaseViewModelFactory("siteMembershipRepository"))[SiteFollowMemberViewmodel::class.java]
        binding.setSiteList(siteListViewModel)
        // Seeding copies the constructor list into siteListing and publishes it. It then sets the
        // token when one was given, which lets paging continue from there, and clears the loading
        // and refresh flags so the screen shows data straight away.
        if(tempList != null){
            siteListViewModel.siteListing.addAll(tempList!!)
            siteListViewModel.siteListingLiveData.setValue(siteListViewModel.siteListing)
            if(nextPageToken != null){
                siteListViewModel.siteListNextPageToken = nextPageToken!!
            }

            siteListViewModel.isLoading = false
            siteListViewModel.isPullToRefresh.value = false
            siteListViewModel.refreshLayoutEnable(false,true)
        }
        return binding.root
    }


    /**
     * dispose() here ends the disposable for good, whereas onDestroyView only clears it.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The bus handlers are added again in onViewCreated, so they are cleared with the view.
        compositeDisposable.clear()
        super.onDestroyView()
        // The view model outlives the view, so siteListing is emptied here. onCreateView, which
        // runs again when the view is recreated, would otherwise add the seed list a second time.
        siteListViewModel.siteListing.clear()
    }

    /**
     * Only the favourites list uses this path. Stale data triggers a full refresh, which already
     * reflects the queued removals, so the queue is just dropped. Otherwise each queued ID is
     * removed with isContentRemove false, so an emptied list shows the no-data message, and the
     * adapter redraws once.
     */
    override fun onResume() {
        if (arguments?.get("listType") == SiteListViewModel.FAVOURITE_SITE) {
            if (siteListViewModel.isDataStale) {
                siteListViewModel.refreshLayoutEnable(true,true)
                fetchData(
                    isPullToRefresh = true,
                    triggeredFromUi = false,
                )
                removedItemsFromDetail.clear()
            } else {
                if (removedItemsFromDetail.size > 0){
                    for(idx in 0..removedItemsFromDetail.size-1){
                        removeItem(removedItemsFromDetail.get(idx), false)
                    }
                    removedItemsFromDetail.clear()
                    siteListingAdapter.notifyDataSetChanged()
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same manager is set on the RecyclerView and passed to SiteListingAdapter.
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).layoutManager = manager
        var headerText = ""
        // listType is 0 when there are no arguments or the key is missing.
        val listType = arguments?.getInt("listType", 0) ?: 0
        var siteListSource = ""
        if(arguments?.getString("site_source") != null){
            siteListSource = arguments?.getString("site_source")?:""
        }

        // Gives the adapter the view model's siteListing list object. The lambda result is Unit,
        // so the trailing !! throws only when context is null.
        context?.let { siteListingAdapter =
            SiteListingAdapter(
                manager,
                this@SiteListingFragment,
                siteFollowViewModel,
                siteListViewModel.siteListing,
                it,
                this@SiteListingFragment,
                siteListSource,
                this@SiteListingFragment,
                listType
            )
        }!!
        // The category adapter gets categoryList, so it sees what the categoryListLiveData updates
        // refer to.
        context?.let { categoriesAdapter = SiteCategoryAdapter(siteListViewModel.categoryList, it, this@SiteListingFragment, "site_category_listing") }!!
        // The site adapter is the default; of the branches below, only CATEGORY_TYPE swaps in the
        // category adapter. SEARCH_SITE and unknown types keep an empty header.
        requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
        when (listType) {
            SiteListViewModel.RECENTLY_VISITED_TYPE -> {
                headerText = getString(R.string.recently_visited_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            SiteListViewModel.FEATURED_SITE_TYPE -> {
                headerText = getString(R.string.featured_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            SiteListViewModel.MY_SITE_TYPE -> {
                headerText = getString(R.string.my_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            SiteListViewModel.POPULAR_SITE_TYPE -> {
                headerText = getString(R.string.popular_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            SiteListViewModel.CATEGORY_TYPE -> {
                headerText = getString(R.string.site_categories)
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(categoriesAdapter)
            }
            // The header starts from the argument, and the siteListingLiveData observer may later
            // replace it with the first loaded item's category name.
            SiteListViewModel.CATEGORY_SITES -> {
                headerText = arguments?.getString("categoryName").toString()
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            SiteListViewModel.FAVOURITE_SITE -> {
                headerText = arguments?.getString("categoryName").toString()
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
                // Bus handlers are added here on each view creation and cleared again in
                // onDestroyView.
                registerFavoriteUnfavoriteBus()
                registerSiteFollowUnfollowBus()
                FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_sites, activity, null)
            }
            SiteListViewModel.SEARCH_SITE -> {
                requireView().findViewById<CustomRecyclerView>(R.id.siteListingRecyclerView).setAdapter(siteListingAdapter)
            }
            else -> {
                //Not Handled
            }
        }
        requireView().findViewById<TextView>(R.id.textviewHeader).setText(headerText)
        // Hides the toolbar for the favourites and search lists; every other type shows it tinted
        // with the brand colour.
        requireView().findViewById<Toolbar>(R.id.toolbar).setVisibility(if (arguments?.get("listType") == SiteListViewModel.FAVOURITE_SITE || arguments?.get("listType") == SiteListViewModel.SEARCH_SITE) View.GONE else View.VISIBLE)
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull during a running load stops the spinner at once instead of starting a
                // second request.
                if (!siteListViewModel.isLoading) {
                    fetchData(
                        isPullToRefresh = true,
                        triggeredFromUi = false,
                    )
                } else {
                    //Don't refresh if geting data from  server.
                    requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setRefreshing(false)
                }
            }

            override fun onRefreshDistance(maxDistance: Int, distance: Float) {

            }
        })
        // A status of 0 shows the shimmer; null or any other value hides it, so 1 hides it.
        siteListViewModel.hideSkeletonLayout
            .observe(
                viewLifecycleOwner,
                Observer<Int> { skeletonLayoutStatus ->
                    if (skeletonLayoutStatus == null || skeletonLayoutStatus != 0) {
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).hideShimmer()
                    } else {
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).showShimmer(true)
                    }
                })

        // Each new list stops the refresh spinner and redraws the rows. For CATEGORY_SITES the
        // header takes the first item's categoryName when it is set. A non-empty list re-attaches
        // the paging listener, which replaces any earlier one through scrollListener.
        siteListViewModel.siteListingLiveData.observe(
            viewLifecycleOwner,
            Observer<ArrayList<Latest>?> { latest ->
                siteListViewModel.isPullToRefresh.value = false
                siteListingAdapter.notifyDataSetChanged()
                if (arguments?.get("listType") == SiteListViewModel.CATEGORY_SITES && latest != null) {
                    val latest = latest[0]
                    if (latest != null) {
                        val recordDetailServerCount = latest.categoryName
                        if (recordDetailServerCount != null) {
                            requireView().findViewById<TextView>(R.id.textviewHeader)
                                .setText(recordDetailServerCount)
                        }
                    }
                }
                if (latest != null && !latest.isEmpty()) {
                    initScrollListener()
                }
            })
        // Category results land in categoryList, which the category adapter already holds, so a
        // redraw is enough.
        siteListViewModel.categoryListLiveData.observe(viewLifecycleOwner,
            Observer<SiteResult?> {
                siteListViewModel.isPullToRefresh.value = false
                categoriesAdapter.notifyDataSetChanged()
            })
        // Search lists start no fetch when the view is created.
        if (arguments?.get("listType") != SiteListViewModel.SEARCH_SITE) {
            fetchData(triggeredFromUi = false, isPullToRefresh = false)
        }
        // Installed before any data arrives; the siteListingLiveData observer re-installs it when
        // a non-empty page comes in.
        initScrollListener()

        // When hosted by Home_BaseActivity, the activity's toolbar is hidden for every list type
        // except favourites.
        if (context is Home_BaseActivity){
            if (arguments?.get("listType") != SiteListViewModel.FAVOURITE_SITE){
                (activity as Home_BaseActivity).hideToolBar()
            }
        }
        disposibleEvent()
    }

    /**
     * Removes only the first row with this siteId, then publishes and redraws. It returns right
     * after the removal, so the for-each iterator is not advanced over a changed list. When the
     * list becomes empty and isContentRemove is false, the no-data layout and its message are set.
     */
    fun removeItem(siteID: String, isContentRemove: Boolean) {
        if (siteListViewModel.siteListing.size > 0) {
            for (latest in siteListViewModel.siteListing) {
                if (latest.siteId == siteID) {
                    siteListViewModel.siteListing.remove(latest)
                    siteListViewModel.siteListingLiveData.value = siteListViewModel.siteListing
                    siteListingAdapter.notifyDataSetChanged()
                    if (siteListViewModel.siteListing.size < 1 && !isContentRemove) {
                        siteListViewModel.isRLayoutNodataAvailable.value = 0
                        siteListViewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    return
                }
            }
        }
    }

    /**
     * When the fragment becomes visible while added and its data is stale, it refetches as a
     * pull-to-refresh.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            if (siteListViewModel.isDataStale) {
                fetchData(
                    triggeredFromUi = false,
                    isPullToRefresh = true
                )
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Left empty; this screen has no show-all action.
     */
    override fun showAllClick(position: Int, screenName: String) {

    }
}
