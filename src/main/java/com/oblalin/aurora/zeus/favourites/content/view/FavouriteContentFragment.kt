/*
 * Shows the user's favourited content as a paged, pull-to-refresh list, kept in
 * FavouriteContentViewModel and drawn through a data-bound FavouriteContentAdapter. loadData asks
 * the view model for pages, and the list LiveData (re)attaches the paging scroll listener.
 * Favourite/unfavourite events for albums, blogs, events and pages, plus read/unread events,
 * arrive on buses and change items in viewModel.allContentResults in place. Unfavourites made on a
 * detail screen are queued and removed on the next onResume. Changes that cannot be applied in
 * place set isDataStale, which forces a full reload on resume or when the page becomes visible.
 */
package com.oblalin.aurora.zeus.favourites.content.view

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
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent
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
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * The fragment itself is passed to the adapter as a constructor argument, and it also listens to
 * app bar offsets to gate pull-to-refresh.
 */
class FavouriteContentFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener,
    FavouriteListener {
    private lateinit var viewModel: FavouriteContentViewModel
    private lateinit var binding: FragmentFavoriteContentBinding
    /**
     * Ids unfavourited from a detail screen; those items stay in the list until onResume removes
     * them. Duplicates are allowed: the second removeItem for the same id finds nothing and does
     * nothing.
     */
    private val removedItemsFromDetail: MutableList<String> = ArrayList()
    private lateinit var eventStandardViewModel: EventStandardViewModel
    /**
     * Holds the five bus subscriptions for the life of the fragment rather than of its view.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Scans the list for the first item whose contentId matches, sets its favourite flag and
     * returns true; later duplicates are left unchanged. It returns false for an empty list or no
     * match, and null entries are skipped.
     */
    private fun containsContent(siteId: String, isMarked: Boolean): Boolean {
        if (viewModel.allContentResults.isNotEmpty()) {
            for (result in viewModel.allContentResults) {
                if (result == null) continue
                if (result.contentId == siteId) {
                    result.setIsFavorited(isMarked)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Analytics fires for every event, before the isAdded check. Example: favouriting something
     * from a detail screen that is not in this list makes containsContent return false, so
     * isDataStale becomes true and the next onResume calls refresh.
     */
    private fun handleFavoriteUnfavoriteEvent(event: FavoriteEvent, type: String) {
        //Firebase firing event
        FireBaseAnalytics.getInstance()
            .setEvent_content_favorite(type, event.isMarkingFavorite, event.id)
        if (isAdded) {
            if (event.isFromContentDetail && !event.isMarkingFavorite) {
                removedItemsFromDetail.add(event.id)
                // Nothing is removed here; the item only disappears when onResume drains the
                // queue, so this call merely redraws.
                if (binding.favouriteContentAdapter != null) binding.favouriteContentAdapter!!
                    .notifyDataSetChanged()
            } else {
                if (containsContent(event.id, event.isMarkingFavorite)) {
                    // If an item was unfavourited from the detail screen and then favourited
                    // again, its id is taken off the queue so onResume does not remove an item
                    // that is favourited again.
                    if (removedItemsFromDetail.size > 0) {
                        if (removedItemsFromDetail.contains(event.id)) {
                            removedItemsFromDetail.remove(event.id)
                        }
                    }
                    binding.favouriteContentAdapter?.notifyDataSetChanged()
                } else {
                    viewModel.isDataStale = true
                }
            }
        }
    }

    /**
     * Keeps the last paging listener so that initScrollListener replaces it rather than stacking
     * another one each time the list emits.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A token of zero or less means there is no further page, so the listener detaches
                // itself; it is attached again on the next non-empty list emission.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val contentListing = recyclerView.layoutManager
                    val layoutManager = if (contentListing is LinearLayoutManager) {
                        contentListing
                    } else {
                        null
                    }
                    // With 20 items, the bottom is reached when position 19 is fully visible. Any
                    // layout manager other than LinearLayoutManager never triggers paging.
                    val isAtBottom = if (layoutManager != null) {
                        layoutManager.findLastCompletelyVisibleItemPosition() ==
                                viewModel.allContentResults.size - 1
                    } else {
                        false
                    }
                    if (!viewModel.isLoading) {
                        if (isAtBottom) {
                            if (viewModel.nextPageToken > -1) loadData()
                        }
                    }
                }
            }
        }.also { pagingScrollListener = it })
    }

    /**
     * Non-initial loads are skipped while the fragment is not visible. The no-results views are
     * hidden before each request. If a request is already running, a pull-to-refresh only ends its
     * spinner so the spinner does not hang. With no context, nothing happens.
     */
    private fun loadData(initialLoad: Boolean = false, isRefresh: Boolean = false) {
        if (!initialLoad && !isVisible) {
            return
        }
        context?.let { context ->
            if (!viewModel.isLoading) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                    View.GONE
                viewModel.getFavrioutData(initialLoad, isRefresh, context)
            } else if (isRefresh) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }
    }

    /**
     * Sends an insertion-ordered map of recordId and action to the view model, along with the new
     * favourite state and the content type.
     */
    override fun handleFavouriteClick(
        recordId: String,
        action: String,
        isFavourite: Boolean,
        type: String
    ) {
        val requestJson: MutableMap<String, Any> = LinkedHashMap()
        requestJson["recordId"] = recordId
        requestJson["action"] = action
        viewModel.updateFavriouteContent(
            requestJson,
            isFavourite,
            recordId,
            type
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both view models are scoped to this fragment; the factory is given the repository name
        // as a string.
        viewModel =
            ViewModelProvider(this, BaseViewModelFactory("favouriteContentRepository")).get(
                FavouriteContentViewModel::class.java
            )
        eventStandardViewModel = ViewModelProvider(this).get(
            EventStandardViewModel::class.java
        )
        binding = DataBindingUtil.inflate<FragmentFavoriteContentBinding>(
            inflater,
            R.layout.fragment_favorite_content,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.favouriteContentViewModel = viewModel
        // The adapter is created only when a context exists; otherwise the binding's adapter stays
        // null, which is why later uses go through null checks.
        context?.let {
            binding.favouriteContentAdapter =
                FavouriteContentAdapter(true, eventStandardViewModel, this, it)
        }

        return binding.root
    }

    override fun onDestroy() {
        // The bus subscriptions made in the first onViewCreated are kept until here. That is why
        // their handlers check isAdded before touching the view.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
        binding.activityMainSwipeRefreshLayout.isEnabled = (verticalOffset == 0)
    }

    override fun onResume() {
        // A stale list is reloaded whole, and the removal queue is kept untouched. Otherwise each
        // queued id is removed with the empty-state message allowed, and the queue is cleared.
        if (viewModel.isDataStale) {
            refresh()
        } else {
            if (removedItemsFromDetail.size > 0) {
                for (siteID in removedItemsFromDetail) {
                    removeItem(siteID, false)
                }
                removedItemsFromDetail.clear()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Holders of view type 0 are never pooled, so each of them is created anew rather than
        // reused.
        binding!!.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)

        eventStandardViewModel.dateListing.observe(viewLifecycleOwner , { standardizedDataModel->
            binding.recyclerView.post {
                if (standardizedDataModel.position in viewModel.allContentResults.indices) {
                    val contentListingModel =
                        viewModel.allContentResults[standardizedDataModel.position]
                    contentListingModel?.standardizedEvent = standardizedDataModel
                    binding.favouriteContentAdapter?.notifyItemChanged(standardizedDataModel.position)
                }
            }
        })
        loadData(true)
        // This also fires after removeItem republishes the list, so the paging listener is
        // reattached after every non-empty change. A null emission would throw at the !! operator.
        viewModel.allContentResultsMutableLiveData.observe( viewLifecycleOwner, {
            //below execution should happen only when list has some data
            if(!it!!.isEmpty()) {
                initScrollListener()
            }
        })

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(false, true)
            }

            override fun onRefreshDistance(distance: Int, percent: Float) {}
        })

        // Any scroll-state change re-enables pull-to-refresh and ends a running refresh animation,
        // even if the app bar offset had disabled it.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // The disposable is never cleared before onDestroy, so a recreated view finds it non-empty
        // and does not subscribe a second set of handlers.
        if (compositeDisposable.size() == 0) {
            registerAlbumFavoriteUnfavoriteBus()
            registerBlogFavoriteUnfavoriteBus()
            registerEventFavoriteUnfavoriteBus()
            registerPageFavoriteUnfavoriteBus()
            registerContentReadUnreadBus()
        }
        FireBaseAnalytics.getInstance().setScreenView(
            FireBaseAnalytics.event_favorite_content,
            activity,
            null
        )
    }

    /**
     * Each favourite bus passes its own content-type string, which only feeds the analytics call
     * in handleFavoriteUnfavoriteEvent.
     */
    private fun registerAlbumFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            AlbumFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable()
                .subscribe { favoriteUnfavoriteEvent: FavoriteEvent -> handleFavoriteUnfavoriteEvent(
                    favoriteUnfavoriteEvent,
                    resources.getString(R.string.content_list_type_album)) }
        )
    }

    private fun registerBlogFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            BlogFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable()
                .subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(
                    event,
                    resources.getString(R.string.content_list_type_blog)) }
        )
    }

    private fun registerContentReadUnreadBus() {
        compositeDisposable.add(
            ContentReadUnreadEventBus.getBusInstance()
                .toObservable()
                .subscribe { readUnreadEvent: ReadUnreadEvent ->
                    //do nothing if fragment not added in activity
                    if (!isAdded) return@subscribe
                    // The adapter decides whether the id is in its data; the list is redrawn only
                    // when containsReadContent returns true.
                    if (binding.favouriteContentAdapter != null) {
                        if (binding.favouriteContentAdapter!!
                                .containsReadContent(readUnreadEvent.id, readUnreadEvent.isRead)
                        ) {
                            binding.favouriteContentAdapter!!.notifyDataSetChanged()
                        }
                    } }
        )
    }

    private fun registerEventFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            EventFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable()
                .subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(
                    event,
                    resources.getString(R.string.content_list_type_event)) }
        )
    }

    private fun registerPageFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            PageFavoriteUnfavoriteEventBus.getBusInstance()
                .toObservable()
                .subscribe { event: FavoriteEvent -> handleFavoriteUnfavoriteEvent(
                    event,
                    resources.getString(R.string.content_list_type_page)) }
        )
    }

    fun refresh() {
        //do nothing if fragment not added in activity or not Connected
        if (isAdded && MyUtility.isConnected()) {
            // isRefresh asks for the first page, so the list is reloaded instead of paged on.
            loadData(true, true)
        }
    }

     /**
      * Removes the first item whose contentId matches, republishes the list and redraws. The break
      * is required because removing during a for-each over the list would throw
      * ConcurrentModificationException on the next step. An empty list is left untouched. When the
      * last item goes and suppressNoItems is false, the empty-state layout and message are shown.
      */
     fun removeItem(siteID: String, suppressNoItems: Boolean) {
        if (viewModel.allContentResults.size > 0) {
            for (post in viewModel.allContentResults) {
                if (post?.contentId == siteID) {
                    viewModel.allContentResults.remove(post)
                    viewModel.allContentResultsMutableLiveData.setValue(viewModel.allContentResults)
                    binding.favouriteContentAdapter?.notifyDataSetChanged()
                    if (viewModel.allContentResults.size < 1 && !suppressNoItems) {
                        viewModel.isRLayoutNodataAvailable.setValue(View.VISIBLE)
                        viewModel.errroUIMessage.setValue(context?.getString(R.string.common_no_list_item))
                    }
                    break
                }
            }
        }
    }

    /**
     * A stale list is reloaded only when the page becomes visible while attached; hiding the page
     * does nothing.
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
}
