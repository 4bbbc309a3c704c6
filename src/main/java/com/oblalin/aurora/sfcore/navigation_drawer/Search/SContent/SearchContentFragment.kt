/*
 * Shows content search results in a list backed by FavouriteContentViewModel, with pull-to-refresh
 * and paging. When the view is created, items already carried by contentSearch are passed to the
 * view model and adapter; otherwise a load runs through getContentSearchData with searchString. A
 * paging scroll listener is installed each time the results LiveData emits a non-empty list, and
 * it asks for further pages while nextPageToken is positive. Favorite and read events from several
 * buses update rows in place, while unfavorites made on the detail screen are queued and applied
 * in onResume. Events for items not in the list mark the data stale, so the next resume or visible
 * hint reloads.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentFavoriteContentBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.content.adapter.FavouriteContentAdapter
import com.oblalin.aurora.sfcore.favourites.content.viewmodel.FavouriteContentViewModel
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearch
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * The framework re-creates fragments through the no-argument constructor, so a re-created instance
 * takes searchString back from its saved instance state.
 */
@SuppressLint("ValidFragment")
class SearchContentFragment : BaseFragment, AppBarLayout.OnOffsetChangedListener, FavouriteListener {

    // region Attributes
    private lateinit var binding: SfFragmentFavoriteContentBinding
    /**
     * Ids unfavorited on the content detail screen. They are removed from the list in onResume,
     * not when the event arrives, and an id is dropped from the queue if a later event for that
     * item finds it in the list.
     */
    private val removedItemsFromDetail = mutableListOf<String>()
    /**
     * Holds every bus subscription. clear() in onDestroyView leaves it reusable, so onViewCreated
     * can add new subscriptions for the next view. dispose() in onDestroy ends it for good.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var viewModel: FavouriteContentViewModel
    /**
     * Both constructors assign a new ContentSearch, and onViewCreated reads its result to decide
     * whether a network load is needed.
     */
    private var contentSearch: ContentSearch
    private lateinit var eventStandardViewModel: EventStandardViewModel

    /**
     * Query sent with every getContentSearchData call. It is saved under "searchString" and
     * restored in onViewCreated.
     */
    private var searchString:String=""
    /**
     * Kept so initScrollListener can remove the previous paging listener before adding a new one,
     * which leaves at most one such listener attached.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    // endregion

    constructor(searchString:String){
     this.searchString=searchString;
        contentSearch = ContentSearch()
    }
    // region Lifecycle Callbacks
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //region ViewModel Instantiation
        val favoriteContentFactory = BaseViewModelFactory("favouriteContentRepository")
        // Scoped to this fragment, with the factory given the repository name as a string.
        viewModel = ViewModelProvider(this, favoriteContentFactory).get(FavouriteContentViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        //endregion

        // region Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_favorite_content, container, false)
        binding.lifecycleOwner = this
        binding.favouriteContentViewModel = viewModel
        context?.let {
            // The adapter is created only when a context exists. Later calls reach it through ?.,
            // so without one those updates are skipped.
            binding.favouriteContentAdapter = FavouriteContentAdapter(false, eventStandardViewModel, this, it)
        }
        // endregion

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the query after re-creation and replaces the empty value left by the
        // no-argument constructor.
        savedInstanceState?.getString("searchString")?.let { searchString = it }
        // region Recycler View Setup
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A pool limit of zero for view type 0 means no spare views of that type are kept, so they
        // are created anew rather than taken from the pool.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0,
                0)
        // endregion
        eventStandardViewModel.dateListing.observe(viewLifecycleOwner , Observer { aBoolean ->
            binding.recyclerView.post { val latest=viewModel.allContentResults.get(aBoolean.position) as Latest?
                latest?.standardizedEvent = aBoolean
                // The item at the reported position receives the standardized event, then only
                // that row is rebound.
                binding.favouriteContentAdapter?.notifyItemChanged(aBoolean.position)
            }

        })
        // Runs on every non-empty emission, including the reassignment done in removeItem. A
        // paging listener that removed itself after the last page is therefore added again
        // whenever the list is republished.
        viewModel.allContentResultsMutableLiveData.observe(viewLifecycleOwner , Observer {
            when (it.isNotEmpty()) {
                true -> initScrollListener()
                else -> {}
            }
        })
        // A swipe loads with isReset false. If a load is already running, loadData only ends the
        // refresh indicator.
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(isSwipe = true)
            }

            override fun onRefreshDistance(distance: Int, refreshDistance: Float) {

            }
        })

        // Any change in scroll state re-enables the pull-refresh layout and completes its refresh,
        // so the indicator is dismissed once the user scrolls.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        registerAlbumFavoriteUnfavoriteBus()
        registerBlogFavoriteUnfavoriteBus()
        registerEventFavoriteUnfavoriteBus()
        registerPageFavoriteUnfavoriteBus()
        registerContentReadUnreadBus()
        registerViewModelObserver()
        FireBaseAnalytics.getInstance().setScreenView(
                FireBaseAnalytics.event_favorite_content, activity,  null)
        // Items already handed over with the search result are shown directly; a load only happens without them
        var isLoadingRequired=true;
        // A result with a list skips loading even when the list is empty. For example, zero items
        // leaves isLoadingRequired false, nothing is fetched and the placeholders stay untouched.
        // A non-empty list hides the placeholders and is handed to both the view model and the
        // adapter.
        if(contentSearch.result!=null&&contentSearch.result.listOfItems!=null) {
            if (contentSearch.result.listOfItems.size > 0) {
                view.findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                context?.let { viewModel.handleSearchContentListing(it, contentSearch, true) }
                binding.favouriteContentAdapter?.setData(contentSearch.result.listOfItems as ArrayList<Latest>)
            }
            isLoadingRequired=false
        }
        if(isLoadingRequired) {
            // Both isReset and isSwipe are true, so if a load is already running, the refresh
            // indicator is completed instead.
            loadData(true, true);
        }
    }

    override fun onResume() {

        // A stale list is reloaded in full. The queued ids are not cleared in this branch, so they
        // are applied on a later resume when the data is no longer stale.
        if (viewModel.isDataStale) {
            refresh()
        } else if (removedItemsFromDetail.isNotEmpty()) {
            // Each queued id is removed with isApiFailed false, so emptying the list this way
            // shows the no-data message.
            for (i in 0..(removedItemsFromDetail.size - 1)) {
                removeItem(removedItemsFromDetail[i], false)
            }
            removedItemsFromDetail.clear()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchString", searchString)
    }
    // endregion

    // region Class Functions
    fun refresh() {
        // Loads only while attached and connected, using the default isReset false and isSwipe
        // false.
        if (isAdded && MyUtility.isConnected()) {
            loadData()
        }
    }

    private fun loadData(isReset: Boolean = false, isSwipe: Boolean = false) {
            if (context != null) {
                // Skips a new request while one is running, which keeps swipes and scrolling from
                // starting overlapping loads. The page size is the stored listing count, sent as a
                // string.
                if (!viewModel.isLoading) {
                    requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                    viewModel.getContentSearchData(isReset, isSwipe, SharedPreferencesManager.getListingCount().toString(), searchString!!)
                } else {
                    if (isSwipe) {
                        binding.activityMainSwipeRefreshLayout.isEnabled = true
                        binding.activityMainSwipeRefreshLayout.completeRefresh()
                    }
                }
            }

    }

    private fun initScrollListener() {

        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive nextPageToken means more pages remain. Otherwise the listener removes
                // itself until initScrollListener adds a new one.
                if (viewModel.nextPageToken > 0) {
                    val layoutManager = recyclerView.layoutManager
                    var linearLayoutManager: LinearLayoutManager? = null
                    if (layoutManager is LinearLayoutManager) {
                        linearLayoutManager = layoutManager
                    }

                    if (!viewModel.isLoading) {
                        // The next page is requested when the last fully visible item is the
                        // second-to-last or beyond; with 20 items that is position 18 or later.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.allContentResults.size - 2) {
                            if (viewModel.nextPageToken > -1) {
                                loadData(false)
                            }
                        }
                    }
                } else {
                    // Removes this listener after the last page. It comes back only when the
                    // results LiveData next emits a non-empty list.
                    recyclerView.removeOnScrollListener(this)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    /**
     * When the fragment becomes visible while attached and its data is stale, it refreshes before
     * the superclass records the hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded) {
            if (isVisibleToUser) {
                if (viewModel.isDataStale) {
                    refresh()
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun registerAlbumFavoriteUnfavoriteBus() {
        compositeDisposable.add(AlbumFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            handleFavoriteUnfavoriteEvent(it)
        })
    }

    private fun registerBlogFavoriteUnfavoriteBus() {
        compositeDisposable.add(BlogFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            handleFavoriteUnfavoriteEvent(it)
        })
    }

    private fun registerEventFavoriteUnfavoriteBus() {
        compositeDisposable.add(EventFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            handleFavoriteUnfavoriteEvent(it)
        })
    }

    private fun registerPageFavoriteUnfavoriteBus() {
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            handleFavoriteUnfavoriteEvent(it)
        })
    }

    /**
     * An unfavorite from detail is only queued, followed by a redraw. Any other event updates the
     * isFavorited flag of an item in the list, drops its id from the queue and redraws. If the id
     * is not in the list, the data is only marked stale. For example, a favorite made elsewhere
     * for an unlisted id sets isDataStale, and the next onResume refreshes.
     */
    private fun handleFavoriteUnfavoriteEvent(event: FavoriteEvent) {
        if (isAdded) {
            if (event.isFromContentDetail && !event.isMarkingFavorite) {
                removedItemsFromDetail.add(event.id)
                binding.favouriteContentAdapter?.notifyDataSetChanged()
                return
            }

            val isPresent = containsContent(event.id, event.isMarkingFavorite)
            if (isPresent) {
                if (removedItemsFromDetail.isNotEmpty() && removedItemsFromDetail.contains(event.id)) {
                    removedItemsFromDetail.remove(event.id)
                }
                binding.favouriteContentAdapter?.notifyDataSetChanged()
            } else {
                viewModel.isDataStale = true
            }
        }
    }

    /**
     * Removes the first item whose contentId matches, republishes the list and stops iterating the
     * list it just changed. Removing the last item shows the no-data layout and message unless the
     * removal follows a failed API call.
     */
    fun removeItem(siteID: String, isApiFailed: Boolean) {
        if (viewModel.allContentResults.size > 0) {
            for (item in viewModel.allContentResults) {
                if (item?.contentId == siteID) {
                    viewModel.allContentResults.remove(item)
                    viewModel.allContentResultsMutableLiveData.value = viewModel.allContentResults
                    binding.favouriteContentAdapter?.notifyDataSetChanged()

                    if (viewModel.allContentResults.size < 1) {
                        if (!isApiFailed) {
                            viewModel.isRLayoutNodataAvailable.value = View.VISIBLE
                            viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Besides reporting whether an item with this id is in the list, it sets that item's
     * isFavorited to the new state. An empty list returns false.
     */
    private fun containsContent(id: String, liked: Boolean): Boolean {
        if (viewModel.allContentResults.size > 0) {
            for (item in viewModel.allContentResults) {
                if (item?.contentId == id) {
                    item?.isFavorited  = liked
                    return true
                }
            }
        }

        return false
    }

    private fun registerContentReadUnreadBus() {
        // The adapter decides whether the read state changed for an item it holds, and the list is
        // redrawn only then.
        compositeDisposable.add(ContentReadUnreadEventBus.getBusInstance().toObservable().subscribe { event ->
            if (isAdded) {
                binding.favouriteContentAdapter?.let {
                    if (it.containsReadContent(event.id, event.isRead)) {
                        it.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun registerViewModelObserver() {
        // Each message from the view model is shown as a network failure dialog while a context
        // exists.
        viewModel.showDialog.observe(viewLifecycleOwner , Observer { errorMessage ->
            context?.let { DialogUtil.getInstance().showNetworkFailError(it, errorMessage) }
        })
    }
    // endregion

    // region Listener
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is allowed only when the app bar is fully expanded. Any non-zero offset
        // disables it.
        binding.activityMainSwipeRefreshLayout.isEnabled = verticalOffset == 0
    }

    override fun handleFavouriteClick(recordId: String, action: String, status: Boolean, type: String) {
        // Only recordId and action go into the request parameters. status, recordId and type are
        // passed to the view model separately.
        val params = mutableMapOf<String, Any>()
        params["recordId"] = recordId
        params["action"] = action
        viewModel.updateFavriouteContent(params, status, recordId, type)
    }
    // endregion
    constructor(){
        // Leaves searchString empty until onViewCreated restores it from saved state.
        contentSearch = ContentSearch()
    }
}
