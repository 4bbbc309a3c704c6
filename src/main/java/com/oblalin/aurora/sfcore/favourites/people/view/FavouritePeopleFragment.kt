/*
 * Shows the signed-in user's favourite people as a paged list with pull-to-refresh, and keeps that
 * list in step with favourite changes made elsewhere. The view model owns the list, the loading
 * flag, the page token and a stale flag. This fragment turns scrolling, swipes and clicks into
 * loadData or view-model calls. Events from PeopleFavoriteEventBus either flip a row's flag in
 * place, queue a removal that onResume applies, or mark the data stale so that onResume or
 * becoming visible triggers refresh.
 */
package com.oblalin.aurora.sfcore.favourites.people.view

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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingPeopleBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.people.adapter.FavouritePeopleAdapter
import com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class FavouritePeopleFragment : BaseFragment(), FavouriteListener {

    private lateinit var binding: SfFragmentCommonListingPeopleBinding
    private val compositeDisposable = CompositeDisposable()

    private lateinit var viewModel: FavouritePeopleViewModel
    private var isDataStale = false
    // Ids unfavourited from a detail screen; they are dropped from the list on resume
    var removedItemsFromDetail: MutableList<String> = ArrayList()

    /**
     * Also sets the favourite flag on the first row with a matching id, so a true result means
     * that row is already updated. An empty list gives false.
     */
    private fun containsPeople(peopleId: String, isFavorite: Boolean): Boolean {
        if (viewModel.peopleResults.size > 0) {
            for (listOfItem in viewModel.peopleResults) {
                if (listOfItem?.peopleId == peopleId) {
                    listOfItem.setIsFavorited(isFavorite)
                    return true
                }
            }
            return false
        }
        return false
    }

    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Drops the previous paging listener first, because each non-empty list emission calls this
     * again and stacked listeners would each start a load.
     */
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // When the token is zero or negative, the listener detaches itself, so scrolling
                // loads nothing more until the next non-empty emission installs a new one.
                if (viewModel.nextPageToken <=0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                if (!viewModel.isLoading) {
                    // Fires only when the last row is fully visible. With 20 rows, a last fully
                    // visible position of 19 starts the next page.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == viewModel.peopleResults.size - 1) {
                        if (viewModel.nextPageToken > -1) {
                            loadData()
                        }
                    }
                }

            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }


    /**
     * Does nothing without a context. Hides both empty-state views before asking the view model
     * for data, passing the stored listing count as a string.
     */
    private fun loadData(reset: Boolean = false, isSwipe: Boolean = false) {
        context?.let {
            if (!viewModel.isLoading) {
                view?.findViewById<CustomTextView_Regular>(R.id.noresultstextviewText)!!.visibility = View.GONE
                view?.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
                viewModel.getFavrioutData(reset, isSwipe, it, SharedPreferencesManager.getListingCount().toString())
            } else {
                // A swipe made while a load is running still re-enables the pull layout and ends
                // its animation, so the spinner does not stay up.
                if (isSwipe) {
                    binding.activityMainSwipeRefreshLayout.setEnabled(true);
                    binding.activityMainSwipeRefreshLayout.completeRefresh();
                }
            }

        }
    }

    private fun registerFavoriteUnfavoriteBus() {
        // Clearing first disposes any earlier subscription, so calling this again leaves a single
        // subscriber.
        compositeDisposable.clear()
        compositeDisposable.add(PeopleFavoriteEventBus.getBusInstance().toObservable()
                .subscribe {
                    // The subscription lasts until onDestroy, past the view's lifetime, so events
                    // are applied only while the fragment is added. Analytics are logged either
                    // way.
                    if (isAdded) {
                        // An unfavourite from the detail screen is only queued here. The row stays
                        // until onResume removes it.
                        if (it.isFromContentDetail && !it.isMarkingFavorite) {
                            removedItemsFromDetail.add(it.id)
                            binding.favouritePeopleAdapter?.notifyDataSetChanged()
                        }
                        else if (containsPeople(it.id, it.isMarkingFavorite)) {
                            // The person is in the list and their flag was just set. If they were
                            // queued for removal, they are taken off the queue, so a re-favourite
                            // made before returning keeps the row.
                            if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(it.id))
                                removedItemsFromDetail.remove(it.id)
                            binding.favouritePeopleAdapter?.notifyDataSetChanged()
                        }
                        else {
                            // The person is not in the loaded list, so the shown data can't be
                            // patched and a reload is needed.
                            viewModel.isDataStale = true
                        }
                    }
                    FireBaseAnalytics.getInstance().setEvent_people_favorite(it.id, it.isMarkingFavorite)
                })
    }

    override fun handleFavouriteClick(peopleId: String, action: String, isFavorite: Boolean, type: String) {
        // A LinkedHashMap keeps the request fields in insertion order: peopleId first, then
        // action.
        val map = LinkedHashMap<String, Any>()
        map.put("peopleId", peopleId)
        map.put("action", action)
        viewModel.updateFavrioutePeople(map, isFavorite, peopleId)
        FireBaseAnalytics.getInstance().setEvent_people_favorite(peopleId, isFavorite)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment and built by the factory for the named
        // repository.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("favouritePeopleRepository")).get(FavouritePeopleViewModel::class.java)
        binding = DataBindingUtil.inflate<SfFragmentCommonListingPeopleBinding>(inflater, R.layout.sf_fragment_common_listing_people, container, false)
        binding.lifecycleOwner = this
        binding.favouritePeopleViewModel = viewModel
        // Without a context no adapter is set, and every later adapter call made through ?. does
        // nothing.
        context?.let {
            binding.favouritePeopleAdapter = FavouritePeopleAdapter(it, this)
        }
        return binding.root;
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator());
        // Views of type 0 are not kept in the recycled pool, so rows of that type are inflated
        // afresh instead of reused.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0);
        loadData(true, false)
        // Observed with the view's lifecycle. removeItem also sets this value, which reinstalls
        // the paging listener while rows remain.
        viewModel.allPeopleResultsMutableLiveData.observe(viewLifecycleOwner, { listOfItems ->
            if (listOfItems.isNotEmpty()) {
                initScrollListener()
            }
        })

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(false, true)
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {
            }
        })

        // Any scroll state change re-enables the pull layout and stops its refresh animation.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh();
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        registerFavoriteUnfavoriteBus()
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_people, activity, null)
    }

    override fun onResume() {
        // A stale list is reloaded in full. Otherwise only the queued detail-screen removals are
        // applied, not silently, so removing the last row shows the empty state.
        if (viewModel.isDataStale) {
            refresh()
        }
        else {
            if (removedItemsFromDetail.size > 0) {
                for (news in removedItemsFromDetail)
                    removeItem(news, false)
                removedItemsFromDetail.clear()
            }
        }
        super.onResume()
    }

    fun refresh() {
        // Does nothing when the fragment is detached or there is no connection.
        if (isAdded) {
            if (MyUtility.isConnected()) {
                // isSwipe asks for the first page, so the list is reloaded instead of paged on.
                loadData(true, true)
            }
        }
    }

    /**
     * Removes only the first row with a matching id and pushes the list back into the LiveData.
     * For example, with rows a and b, removing a leaves b. Removing b next leaves zero rows, and
     * unless silent is set, this shows the no-data layout with the "no items" message.
     */
    fun removeItem(peopleID: String, silent: Boolean) {
        if (viewModel.peopleResults.size > 0) {
            for (listOfItem in viewModel.peopleResults) {
                if (listOfItem?.peopleId == peopleID) {
                    viewModel.peopleResults.remove(listOfItem)
                    viewModel.allPeopleResultsMutableLiveData.value = viewModel.peopleResults
                    binding.favouritePeopleAdapter?.notifyDataSetChanged()
                    if (viewModel.peopleResults.size < 1 && !silent) {
                        viewModel.isRLayoutNodataAvailable.value = View.VISIBLE
                        viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    break
                }
            }
        }
    }

    /**
     * When the fragment becomes visible while added and its data is stale, it refreshes.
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
