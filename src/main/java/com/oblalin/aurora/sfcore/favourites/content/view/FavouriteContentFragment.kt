/*
 * Shows the user's favourited content as a paged, pull-to-refresh list, backed by
 * FavouriteContentViewModel, whose allContentResults list the adapter draws from. The first page
 * loads when the view is created. Further pages load when the last row is fully visible. Album,
 * blog, event and page favourite buses, plus a read/unread bus, update rows in place. Ids
 * unfavourited on a detail screen are queued and removed on the next resume. An event for content
 * that is not in the list marks the data stale, which forces a full reload on resume or when the
 * fragment becomes visible. Bus subscriptions sit in compositeDisposable from the first view
 * creation until onDestroy.
 */
package com.oblalin.aurora.sfcore.favourites.content.view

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
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentFavoriteContentBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.content.adapter.FavouriteContentAdapter
import com.oblalin.aurora.sfcore.favourites.content.viewmodel.FavouriteContentViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

/**
 * onOffsetChanged allows pull-to-refresh only while the app bar offset is 0. As FavouriteListener,
 * the fragment receives favourite taps from the adapter it builds.
 */
class FavouriteContentFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, FavouriteListener {
    
    private lateinit var binding: SfFragmentFavoriteContentBinding
    private lateinit var viewModel: FavouriteContentViewModel
    // Ids unfavourited from a detail screen; they are removed from the list on resume
    private val removedItemsFromDetail = mutableListOf<String>()
    /**
     * Because this is disposed in onDestroy rather than with the view, subscriptions outlive view
     * recreation. That is why the handlers check isAdded.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var eventStandardViewModel: EventStandardViewModel
    /**
     * Scans for the first row whose contentId matches and sets its isFavorited flag as a side
     * effect. Null rows never match. An empty list or no match returns false without changing
     * anything.
     */
    private fun containsContent(contentId: String, isFavorited: Boolean): Boolean {
        if (viewModel.allContentResults.size > 0) {
            for (content in viewModel.allContentResults) {
                if (content?.contentId == contentId) {
                    content.isFavorited = (isFavorited)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Analytics are logged before the isAdded check, so events are counted even while detached. A
     * detail-screen unfavourite only queues the id; the notify redraws but removes nothing yet.
     */
    private fun handleFavoriteUnfavoriteEvent(event: FavoriteEvent, contentType: String) {
        FireBaseAnalytics.getInstance().setEvent_content_favorite(contentType, event.isMarkingFavorite,event.id)
        if (isAdded) {
            if (event.isFromContentDetail && !event.isMarkingFavorite) {
                removedItemsFromDetail.add(event.id)
                binding.favouriteContentAdapter?.notifyDataSetChanged()
            } else {
                // Example: unfavourite on detail queues id "a"; re-favouriting "a" on detail takes
                // this branch, flips the flag and drops "a" from the queue. An id not in the list
                // sets isDataStale instead.
                if (containsContent(event.id, event.isMarkingFavorite)) {
                    if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(event.id)) removedItemsFromDetail.remove(
                        event.id
                    )
                    binding.favouriteContentAdapter?.notifyDataSetChanged()
                } else viewModel.isDataStale = true
            }
        }
    }
    /**
     * Holds the current paging listener so a new one replaces it rather than stacking, since
     * initScrollListener runs on every non-empty list emission.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A token of 0 or less means there are no more pages, so the listener removes
                // itself. It comes back with the next non-empty emission.
                if (viewModel.nextPageToken <= 0) recyclerView.removeOnScrollListener(this) else {
                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                    // With 20 rows, a load starts once position 19 is fully visible and no load is
                    // running. A layout manager that is not LinearLayoutManager yields null here,
                    // so it never pages.
                    if (!viewModel.isLoading && manager?.findLastCompletelyVisibleItemPosition() == viewModel.allContentResults.size - 1) {
                        if (viewModel.nextPageToken > -1) {
                            loadData()
                        }
                    }
                }
            }
        }.also { pagingScrollListener = it })
    }

    private fun loadData(reset: Boolean = false, isSwipe: Boolean = false) {
        // Nothing but a reset is loaded while the fragment is not visible. If a load is already
        // running, a swipe just ends the refresh indicator.
        if (!reset && !isVisible) return
        if (context != null) {
            if (!viewModel.isLoading) {
                // The empty-state views are hidden before each request; the view model shows them
                // again through its bound values if needed.
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText)
                    .visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                // The page size comes from SharedPreferencesManager as a string. reset and isSwipe
                // are passed through for the view model to choose the page.
                viewModel.getFavrioutData(reset, isSwipe, context!!, SharedPreferencesManager.getListingCount().toString())
            } else {
                if (isSwipe) {
                    binding.activityMainSwipeRefreshLayout.isEnabled = true
                    binding.activityMainSwipeRefreshLayout.completeRefresh()
                }
            }
        }
    }


    /**
     * The request body is an insertion-ordered map of recordId and action. The view model also
     * receives the target favourite state and the content type.
     */
    override fun handleFavouriteClick(recordId: String, action: String, favourite: Boolean, type: String) {
        val params = LinkedHashMap<String, Any>()
        params["recordId"] = recordId
        params["action"] = action
        viewModel.updateFavriouteContent(params, favourite, recordId, type)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so allContentResults and the paging state survive view
        // recreation.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("favouriteContentRepository")
        ).get(FavouriteContentViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(
            EventStandardViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_favorite_content, container, false)
        binding.lifecycleOwner = this
        binding.favouriteContentViewModel = viewModel
        context?.apply {
            // The adapter exists only when a context is present. The binding property is therefore
            // nullable and is always reached through a safe call.
            binding.favouriteContentAdapter = FavouriteContentAdapter(true,eventStandardViewModel,this@FavouriteContentFragment, this)
        }
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Any offset other than 0 (app bar partly collapsed) blocks the pull gesture.
        binding.activityMainSwipeRefreshLayout.isEnabled = (verticalOffset == 0)
    }

    override fun onResume() {
        // A stale list is fully reloaded. Otherwise each queued id is removed with the empty-state
        // message allowed, then the queue is cleared.
        if (viewModel.isDataStale) {
            refresh()
        } else if (removedItemsFromDetail.size > 0) {
            // removeItem never touches removedItemsFromDetail, so indexing over it here is stable.
            for (index in 0..removedItemsFromDetail.size - 1)
                removeItem(removedItemsFromDetail[index], false)
            removedItemsFromDetail.clear()
        }
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Keeps no recycled views for view type 0, so those rows always get fresh holders.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0,0)
        eventStandardViewModel.dateListing.observe(viewLifecycleOwner, Observer { model: EventDetailDateModel ->
             binding.recyclerView.post {
                 if (model.position in viewModel.allContentResults.indices) {
                     viewModel.allContentResults[model.position]?.setStandardizedEvent(model)
                     binding.favouriteContentAdapter?.notifyItemChanged(model.position)
                 }
             }
        })
        // A reset load passes loadData's visibility guard, which matters because isVisible may
        // still be false this early.
        loadData(true, false)
        viewModel.allContentResultsMutableLiveData.observe(viewLifecycleOwner, Observer { contents->
            if (contents.isNotEmpty()) {
                // Reinstalls paging after each non-empty emission, including the republish done by
                // removeItem.
                initScrollListener()
            }
        })
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A non-reset load, so it is skipped while the fragment is not visible.
                loadData(false, true)
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {}
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change re-enables pulling and ends the refresh indicator, even
                // when the app bar offset had disabled it.
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // A non-empty disposable means the buses were subscribed for an earlier view, so they are
        // not subscribed twice.
        if (compositeDisposable.size() == 0) {
            registerAlbumFavoriteUnfavoriteBus()
            registerBlogFavoriteUnfavoriteBus()
            registerEventFavoriteUnfavoriteBus()
            registerPageFavoriteUnfavoriteBus()
            registerContentReadUnreadBus()
        }
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_content,activity,null)
    }


    private fun registerAlbumFavoriteUnfavoriteBus() {
        // Each favourite bus subscriber does the same work, passing its own content-type string
        // from resources to the shared handler.
        compositeDisposable.add(AlbumFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { it: FavoriteEvent ->
            handleFavoriteUnfavoriteEvent(it, this.resources.getString(R.string.content_list_type_album))
        })
    }

    private fun registerBlogFavoriteUnfavoriteBus() {
        compositeDisposable.add(BlogFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { it: FavoriteEvent ->
            handleFavoriteUnfavoriteEvent(it, this.resources.getString(R.string.content_list_type_blog))
        })
    }

    private fun registerContentReadUnreadBus() {
        compositeDisposable.add(ContentReadUnreadEventBus.getBusInstance().toObservable().subscribe { it: ReadUnreadEvent ->
            if (isAdded) {
                binding.favouriteContentAdapter?.apply {
                    // The adapter decides whether it holds the id; the list is redrawn only when
                    // it reports a change.
                    if (containsReadContent(it.id, it.isRead))
                        notifyDataSetChanged()
                }
            }
        })
    }

    private fun registerEventFavoriteUnfavoriteBus() {
        compositeDisposable.add(EventFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { it: FavoriteEvent ->
            handleFavoriteUnfavoriteEvent(it, this.resources.getString(R.string.content_list_type_event))
        })
    }

    private fun registerPageFavoriteUnfavoriteBus() {
        compositeDisposable.add(PageFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { it: FavoriteEvent ->
            handleFavoriteUnfavoriteEvent(it, this.resources.getString(R.string.content_list_type_page))
        })
    }

    fun refresh() {
        // If the fragment is detached or offline, nothing is called, so isDataStale keeps its
        // value and the next resume or visibility change tries again.
        if (!isAdded)
            return
        if (MyUtility.isConnected()) {
            // isSwipe asks for the first page, so the list is reloaded instead of paged on.
            loadData(true, true)
        }
    }



    /**
     * Removes only the first row whose contentId matches. It then republishes the same list
     * instance through the LiveData and redraws.
     */
    fun removeItem(siteID: String, suppressEmptyState: Boolean) {
        if (viewModel.allContentResults.size > 0) {
            for (content in viewModel.allContentResults) {
                if (content?.contentId == siteID) {
                    viewModel.allContentResults.remove(content)
                    viewModel.allContentResultsMutableLiveData.value =  viewModel.allContentResults
                    binding.favouriteContentAdapter?.notifyDataSetChanged()
                    // Once the list is empty and suppressEmptyState is false, the no-data layout
                    // is shown with the common no-items message.
                    if (viewModel.allContentResults.size < 1 && !suppressEmptyState) {
                        viewModel.isRLayoutNodataAvailable.value = 0
                        viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    // Iteration stops right after the list is changed under the loop; continuing
                    // would risk a concurrent modification failure.
                    break
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            // When a pager shows this page and the data was marked stale while it was hidden, it
            // reloads here.
            if (viewModel.isDataStale) refresh()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }



}
