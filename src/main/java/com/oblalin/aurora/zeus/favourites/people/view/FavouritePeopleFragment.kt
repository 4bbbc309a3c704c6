/*
 * Shows the user's favourited people as a paged list with pull-to-refresh, using
 * FavouritePeopleViewModel for data and FavouritePeopleAdapter, through data binding, for rows.
 * The first load starts in onViewCreated. Whenever the observed results are non-empty, a paging
 * listener is attached that requests the next page once the last row is fully visible. A
 * PeopleFavoriteEventBus subscription keeps the list in step with favourite changes made
 * elsewhere. Unfavourites from the detail screen are queued and removed on the next onResume,
 * while events for people not yet loaded mark the view model's data stale so a later resume or
 * visibility change reloads page one.
 */
package com.oblalin.aurora.zeus.favourites.people.view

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingPeopleBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.favourites.people.adapter.FavouritePeopleAdapter
import com.oblalin.aurora.zeus.favourites.people.viewmodel.FavouritePeopleViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class FavouritePeopleFragment : BaseFragment(), FavouriteListener {
    private lateinit var viewModel: FavouritePeopleViewModel
    private lateinit var binding: FragmentCommonListingPeopleBinding

    /**
     * Ids unfavourited on the content detail screen. If the data is not stale, onResume removes
     * each one from the list and then clears this queue. If the data is stale, onResume reloads
     * instead and the queue is left untouched.
     */
    var removedItemsFromDetail = mutableListOf<String>()
    /**
     * Holds the event-bus subscription; it is cleared before re-registering and disposed in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private var isDataStale = false
    /**
     * The current paging listener, kept so initScrollListener can remove it before adding a new
     * one.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = BaseViewModelFactory("favouritePeopleRepository")
        // The view model is scoped to this fragment, with the factory given the repository name as
        // a string.
        viewModel = ViewModelProvider(this, factory).get(FavouritePeopleViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_listing_people, container, false)
        binding.lifecycleOwner = this
        binding.favouritePeopleViewModel = viewModel
        // The adapter is only bound when a context exists, which is why later code reaches it with
        // a safe call.
        context?.let { binding.favouritePeopleAdapter = FavouritePeopleAdapter(it, this) }
        return binding.root
    }

    override fun onDestroy() {
        // Disposing ends the bus subscription for good, whereas registerFavoriteUnfavoriteBus only
        // clears it so it can add another.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        // A stale list takes priority over queued removals, because a reload of page one already
        // reflects them. For example, with a queue of ["a", "b"] and fresh data, removeItem runs
        // for "a" and then "b", and the queue is emptied.
        if(viewModel.isDataStale){
            refresh()
        }else if (removedItemsFromDetail.size>0){
            var i = 0

            while (i<removedItemsFromDetail.size){
                // Passing false lets the empty-list message appear if the last person is removed.
                removeItem(removedItemsFromDetail[i],false)
                i++
            }
            removedItemsFromDetail.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A limit of zero for view type 0 means rows of that type are never kept in the pool for
        // reuse.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        // The first load asks for a refresh so it starts from page one.
        loadData(isRefreshNeeded = true)
        // Each non-empty update, including the one removeItem pushes, replaces the paging listener
        // with a new one.
        viewModel.allPeopleResultsMutableLiveData.observe(viewLifecycleOwner, Observer {
            if(it.isNotEmpty()) {
                initScrollListener()
            }
        })
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object  : PullRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                loadData(isSwipeRefresh = true)
            }

            override fun onRefreshDistance(y: Int, `fun`: Float) {

            }

        })
        // This listener is separate from the paging one and is never removed. Any scroll state
        // change re-enables the pull layout and ends its refresh animation.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()

                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        registerFavoriteUnfavoriteBus()
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_people,activity,null)

    }

    private fun registerFavoriteUnfavoriteBus() {
        // Clearing first prevents a second subscription from stacking on top of the old one if
        // this runs again.
        compositeDisposable.clear()
        compositeDisposable.add(
                PeopleFavoriteEventBus.getBusInstance().toObservable().subscribe { event: FavoriteEvent ->
                    if (isAdded) {
                        // Detail-screen unfavourites are only queued here; the redraw does not
                        // remove the row, which happens later in onResume.
                        if(event.isFromContentDetail && !event.isMarkingFavorite){
                            removedItemsFromDetail.add(event.id)
                            binding.favouritePeopleAdapter?.notifyDataSetChanged()
                        }else {
                            // A match also updates that item's isFavorited flag to the event's
                            // value.
                            val contains =
                                    containsPeople(event.id, event.isMarkingFavorite)
                            if (contains) {
                                // A person who is favourited again is taken out of the queue, so
                                // onResume will not remove them.
                                if(removedItemsFromDetail.size>0 && removedItemsFromDetail.contains(event.id))
                                    removedItemsFromDetail.remove(event.id)

                                binding.favouritePeopleAdapter?.notifyDataSetChanged()
                            } else {
                                // An id that is not in the loaded list can only appear through a
                                // reload, which onResume or setUserVisibleHint performs.
                                viewModel.isDataStale = true
                            }
                        }
                    }
                    // Analytics are logged for every event, even when the fragment is not added.
                    FireBaseAnalytics.getInstance().setEvent_people_favorite(event.id, event.isMarkingFavorite)
                }
        )
    }

    private fun containsPeople(peopleId: String, isFav: Boolean): Boolean {
        // The search stops at the first item with a matching peopleId.
        if (viewModel.peopleResults.size > 0) {
            for (item in viewModel.peopleResults) {
                if (item?.peopleId == peopleId) {
                    item.isFavorited = isFav
                    return true
                }
            }
        }
        return false
    }

    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A token of zero or less means there are no further pages, so the listener
                // detaches itself.
                if(viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val linearLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
                if (!viewModel.isLoading) {
                    // With 20 results, a fully visible last position of 19 triggers loadData with
                    // default flags, which requests the next page rather than a refresh.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == viewModel.peopleResults.size - 1) {
                        if (viewModel.nextPageToken > -1) { //bottom of list!
                            loadData()
                        }
                    }
                }
            }
        }.also { pagingScrollListener = it })
    }

    private fun loadData(isRefreshNeeded: Boolean = false, isSwipeRefresh : Boolean = false) {
        context?.let {
            // While a request is running, nothing new is requested. A swipe made during that time
            // only ends the refresh animation, so the spinner does not stay on screen.
            if(!viewModel.isLoading) {
                (view?.findViewById<View>(R.id.noresultstextviewText) as CustomTextView_Regular).visibility = View.GONE
                (view?.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.GONE
                // The "no results" views are hidden above before each request. The listing count
                // from SharedPreferencesManager is passed here as a string.
                viewModel.getFavrioutData(isRefreshNeeded, isSwipeRefresh, it, SharedPreferencesManager.getListingCount().toString())
            }
            else if(isSwipeRefresh) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }
    }

    fun refresh(){
        if (isAdded()) {
            // When offline, nothing is reloaded and the stale flag stays set.
            if (MyUtility.isConnected()) {
                // isSwipeRefresh asks for page one, so the list is reloaded, not paged on.
                loadData(true, true)
            }
        }
    }

    /**
     * Only the first matching person is removed. The list is pushed back to the LiveData, which
     * re-runs the observer in onViewCreated, and the method returns straight after the removal so
     * the loop never continues over the changed list.
     */
    fun removeItem(peopleID: String,suppressEmptyMessage : Boolean) {
        if (viewModel.peopleResults.size > 0) {

            for (item in viewModel.peopleResults) {
                if (item?.peopleId == peopleID) {
                    viewModel.peopleResults.remove(item)
                    viewModel.allPeopleResultsMutableLiveData.value = viewModel.peopleResults
                    binding.favouritePeopleAdapter?.notifyDataSetChanged()
                    if(viewModel.peopleResults.size < 1 && !suppressEmptyMessage) {
                        // The empty-state layout and message are shown only when the list is now
                        // empty and the caller did not suppress them.
                        viewModel.isRLayoutNodataAvailable.value = View.VISIBLE
                        viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    return
                }
            }
        }
    }


    override fun handleFavouriteClick(
            peopleId: String,
            action: String,
            isFavorite: Boolean,
            type: String
    ) {
        // LinkedHashMap keeps the body's keys in insertion order: peopleId first, then action.
        val bookMarkPostBody: MutableMap<String, Any> = LinkedHashMap()
        bookMarkPostBody["peopleId"] = peopleId
        bookMarkPostBody["action"] = action
        // The view model sends the update; this fragment only builds the body and logs the
        // analytics event.
        viewModel.updateFavrioutePeople(bookMarkPostBody,isFavorite,peopleId)
        FireBaseAnalytics.getInstance().setEvent_people_favorite(peopleId, isFavorite)
    }

    /**
     * A reload happens only when the fragment is added, becoming visible, and its data is marked
     * stale.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded()) {
            if(isVisibleToUser){
                if(viewModel.isDataStale){
                    refresh()
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
