/*
 * Shows content search results as a paged list, seeded from a ContentSearch passed to the
 * constructor or, when it has no item list, fetched through FavouriteContentViewModel. The view
 * model owns the result list, loading flag, page token and stale flag. The adapter stored on the
 * binding draws that list and is notified after each in-place change. Four buses carry favorite
 * changes and one carries read state. An unfavorite from a content detail screen is queued until
 * onResume, and an id not in the list marks the data stale so the next resume or visible hint
 * reloads.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.SContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.zeus.databinding.FragmentFavoriteContentBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.favourites.content.adapter.FavouriteContentAdapter
import com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ContentSearch
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

class SearchContentFragment : BaseFragment, AppBarLayout.OnOffsetChangedListener, FavouriteListener {

    private lateinit var binding: FragmentFavoriteContentBinding
    private lateinit var viewModel: FavouriteContentViewModel
    private lateinit var eventStandardViewModel: EventStandardViewModel
    /**
     * Holds every bus subscription. onDestroyView only clears it, so it can take the next view's
     * subscriptions. After dispose in onDestroy, RxJava disposes anything added at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Ids unfavorited on a content detail screen, removed from the list only in onResume. An id
     * leaves this list early if a later event finds the same content and updates it in place.
     */
    private val removedItemsFromDetail = ArrayList<String>()
    private var contentSearch: ContentSearch? = ContentSearch()
    /**
     * Kept so initScrollListener can detach the previous instance first; otherwise each non-empty
     * list post would stack another listener, each able to call loadData.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Runs the no-arg constructor first, then stores the given results. When the system recreates
     * the fragment through the no-arg constructor, contentSearch stays at its default instance.
     */
    constructor(contentSearch: ContentSearch) : this() {
        this.contentSearch=contentSearch

    }
    constructor() {

    }

    /**
     * Scans the view model's list for the first non-null entry with this contentId and sets its
     * isFavorited in place. Returns false for an empty list or no match, leaving the list
     * unchanged.
     */
    private fun containsContent(contentId: String, isFavorited: Boolean): Boolean {
        if (viewModel.allContentResults.size > 0) {
            for (latest in viewModel.allContentResults) {
                if (latest != null) {
                    if (latest.contentId == contentId) {
                        latest.isFavorited = isFavorited
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Ignored unless the fragment is attached. An unfavorite from content detail only queues the
     * id and redraws. Any other event updates the matching row. For example, favoriting id "42"
     * when no row has it sets isDataStale, so onResume or setUserVisibleHint reloads.
     */
    private fun handleFavoriteUnfavoriteEvent(event: FavoriteEvent) {
        if (isAdded) {
            if (event.isFromContentDetail && !event.isMarkingFavorite) {
                removedItemsFromDetail.add(event.getId())
                if (binding.favouriteContentAdapter != null) {
                    binding.favouriteContentAdapter.notifyDataSetChanged()
                }
            } else {
                if (containsContent(event.getId(), event.isMarkingFavorite)) {
                    if (removedItemsFromDetail.size > 0) {
                        if (removedItemsFromDetail.contains(event.getId())) {
                            removedItemsFromDetail.remove(event.getId())
                        }
                    }
                    if (binding.favouriteContentAdapter != null) {
                        binding.favouriteContentAdapter.notifyDataSetChanged()
                    }
                } else {
                    viewModel.isDataStale = true
                }
            }
        }
    }

    /**
     * Called from the list observer in onViewCreated, so after each non-empty post exactly one
     * paging listener is attached.
     */
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When no further page exists, the listener detaches itself. The observer in
                // onViewCreated puts it back whenever a non-empty list is posted.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Load the next page once the second-to-last item or a later one is fully visible
                if (!viewModel.isLoading && linearLayoutManager != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.allContentResults.size - 2
                        && viewModel.nextPageToken > -1) {
                    // With 20 loaded results this fires once position 18 or later is the last
                    // fully visible one.
                    loadData()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    /**
     * Does nothing without a context. When idle, it hides both no-result views and passes reset
     * and isRefresh to the view model. When a load is already running, a pull-to-refresh is ended
     * at once so the spinner does not stay.
     */
    private fun loadData(reset: Boolean = false, isRefresh: Boolean = false) {
        val context = context
        if (context != null) {
            if (!viewModel.isLoading) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility=View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility=View.GONE
               viewModel.getContentSearchData(reset, isRefresh, context)
            } else {
                if (isRefresh) {
                    binding.activityMainSwipeRefreshLayout.isEnabled = true
                    binding.activityMainSwipeRefreshLayout.completeRefresh()
                }
            }
        }
    }

    /**
     * Each of the four favorite buses feeds the same handler; only the source of the event
     * differs.
     */
    private fun registerAlbumFavoriteUnfavoriteBus() {
        compositeDisposable.add(AlbumFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable().subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(event) })
    }

    private fun registerBlogFavoriteUnfavoriteBus() {
        compositeDisposable.add(BlogFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable().subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(event) })
    }

    /**
     * The adapter decides, through containsReadContent, whether any row matched the id; the whole
     * list is redrawn only then.
     */
    private fun registerContentReadUnreadBus() {
        compositeDisposable.add(ContentReadUnreadEventBus.getBusInstance()
                .toObservable()
                .subscribe { readUnreadEvent ->
                    if (isAdded) {
                        val adapter = binding.favouriteContentAdapter
                        if (adapter != null) {
                            if (adapter.containsReadContent(readUnreadEvent.id, readUnreadEvent.isRead)) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                })
    }

    private fun registerEventFavoriteUnfavoriteBus() {
        compositeDisposable.add(EventFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable().subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(event) }
        )
    }

    private fun registerPageFavoriteUnfavoriteBus() {
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable().subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(event) })
    }

    /**
     * Builds the request body from recordId and action only; favorite and type reach the view
     * model as separate arguments.
     */
    override fun handleFavouriteClick(recordId: String, action: String, favorite: Boolean, type: String) {
        val map = mutableMapOf<String, Any>()
        map["recordId"] = recordId
        map["action"] = action
        viewModel.updateFavriouteContent(map, favorite, recordId, type)
    }

    /**
     * Both view models are scoped to the fragment, so they outlive view recreation; the factory
     * gets the repository name as a string. The adapter is created only when a context is present.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = BaseViewModelFactory("favouriteContentRepository")
        viewModel = ViewModelProvider(this, factory)
                .get(FavouriteContentViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_favorite_content,
                container,
                false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.favouriteContentViewModel = viewModel
        val context = context
        if (context != null) {
            binding.favouriteContentAdapter = FavouriteContentAdapter(false, eventStandardViewModel, this, context)
        }
        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Bus subscriptions made in onViewCreated are released with its view.
     * Each handler checks isAdded.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Pull-to-refresh works only while the offset is 0, meaning the app bar is fully expanded.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.activityMainSwipeRefreshLayout.isEnabled = verticalOffset == 0
    }

    /**
     * A stale flag wins: the list reloads and queued removals stay queued. Otherwise each queued
     * id is removed with silent false, so emptying the list shows the no-data message.
     */
    override fun onResume() {
        if (viewModel.isDataStale) {
            refresh()
        } else if (removedItemsFromDetail.size > 0) {
            for (i in removedItemsFromDetail.indices) {
                removeItem(removedItemsFromDetail[i], false)
            }
            removedItemsFromDetail.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A pool size of 0 for view type 0 means those rows are inflated again instead of reused.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        // Date details come with a row position. The update is posted so it runs after the current
        // layout pass. It then stores the date model on that row, for example
        // allContentResults[3], and redraws only that position.
        eventStandardViewModel.dateListing.observe(viewLifecycleOwner, { dateModel: EventDetailDateModel ->
            binding.recyclerView.post {
                val latest = viewModel.allContentResults[dateModel.position]
                latest?.standardizedEvent = dateModel
                if (binding.favouriteContentAdapter!= null) {
                    binding.favouriteContentAdapter.notifyItemChanged(dateModel.position)
                }
            }
        })

        viewModel.allContentResultsMutableLiveData.observe(viewLifecycleOwner, { latests: List<Latest?> ->
            if (latests.isNotEmpty()) initScrollListener()
        })
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(isRefresh = true)
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {}
        })
        // Any scroll state change ends a running refresh and turns swipe-to-refresh back on,
        // overriding the disable set by onOffsetChanged.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Made on every view creation, matched by the clear in onDestroyView.
        registerAlbumFavoriteUnfavoriteBus()
        registerBlogFavoriteUnfavoriteBus()
        registerEventFavoriteUnfavoriteBus()
        registerPageFavoriteUnfavoriteBus()
        registerContentReadUnreadBus()

        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_content, activity, null)
        // A non-empty supplied list goes both to the view model and, unwrapped, to the adapter. A
        // null list starts a first-page load with reset. An empty non-null list takes neither
        // branch, because run returns Unit and the elvis is skipped.
        contentSearch?.result!!.listOfItems?.run {
            if(size>0 ) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility=View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility=View.GONE
                context?.let {

                    viewModel.handleSearchContentListing(it,contentSearch!!,true)
                }

                val list = ArrayList<Latest>()

                // Each wrapper's item is unwrapped. The adapter gets this new list, not
                // viewModel.allContentResults.
                for (item in contentSearch?.result?.listOfItems!!) {
                    list.add(item.item!!)
                }
                binding.favouriteContentAdapter?.setData(list)
            }
        } ?: kotlin.run {
            loadData(reset = true)
        }

    }

    /**
     * Loads only while attached and while MyUtility reports a connection; it uses the default
     * flags, so no reset.
     */
    fun refresh() {
        if (isAdded && MyUtility.isConnected()) {
            loadData()
        }
    }

    /**
     * Removes the first non-null entry with this contentId. It then posts the list through
     * LiveData, which re-attaches the paging listener if items remain, and redraws. The break
     * stops iteration right after the list is changed.
     */
    fun removeItem(siteID: String, silent: Boolean) {
        if (viewModel.allContentResults.size > 0) {
            for (latest in viewModel.allContentResults) {
                if (latest != null) {
                    if (latest.contentId == siteID) {
                        viewModel.allContentResults.remove(latest)
                        viewModel.allContentResultsMutableLiveData.value=viewModel.allContentResults
                        if (binding.favouriteContentAdapter!=null) {
                            binding.favouriteContentAdapter.notifyDataSetChanged()
                        }
                        // Only the last removal without silent switches the screen to its no-data
                        // state with the common empty-list message.
                        if (viewModel.allContentResults.size < 1 && !silent) {
                             viewModel.isRLayoutNodataAvailable.value=0
                            viewModel.errroUIMessage.value=context?.getString(R.string.common_no_list_item)
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * When the fragment becomes visible while attached, it reloads only if an earlier event marked
     * the data stale.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            if (viewModel.isDataStale) refresh()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
