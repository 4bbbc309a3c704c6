/*
 * Shows a paged, pull-to-refresh list of favorited files held by FavoriteFileViewModel, and keeps
 * it in step with favorite and unfavorite events from a shared bus. Data is loaded through the
 * view model when the view is created, on swipe refresh, and when scrolling reaches the last fully
 * visible item. The paging listener is installed whenever the view model's LiveData emits a
 * non-empty list. Bus events either update an item that is already loaded, mark the data stale, or
 * queue ids in removedItemsFromDetail, which onResume and setUserVisibleHint later act on.
 */
package com.oblalin.aurora.zeus.favourites.files.view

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingFilesBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.favourites.files.adapter.FavoriteFileAdapter
import com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class FavoriteFileFragment : BaseFragment(), FavouriteListener {
    /**
     * Cleared in onDestroyView rather than disposed, so it can take the new subscription added in
     * the next onViewCreated.
     */
    private var compositeDisposable = CompositeDisposable()
    private lateinit var binding: FragmentCommonListingFilesBinding
    private lateinit var viewModel: FavoriteFileViewModel
    /**
     * Ids unfavorited from a content detail screen; they stay in the list until onResume removes
     * them.
     */
    var removedItemsFromDetail: MutableList<String> = ArrayList()

    private var isDataStale: Boolean = false
    /**
     * Kept so that a later call to initScrollListener can remove this listener before adding a new
     * one.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null


    /**
     * Finds the first loaded item with this id and sets its favorite flag as a side effect.
     * Returns false when the list is empty or has no match; null items are skipped by the safe
     * call.
     */
    private fun containsFile(fileId: String, isFavorited: Boolean): Boolean {
        if (viewModel.fileResults.size > 0) {
            for (item in viewModel.fileResults) {
                if (item?.id == fileId) {
                    item.isFavorited = isFavorited
                    return true
                }
            }
        }
        return false
    }

    private fun initScrollListener() {

        // initScrollListener runs on every non-empty emission, so the old listener must be removed
        // first, or listeners would stack and trigger duplicate loads.
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A token of zero or below means there is no further page, so the listener removes
                // itself.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                val linearLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager

                // Load the next page once the last item is fully visible
                if (!viewModel.isLoading) {

                    // Example: with 20 loaded results, the next page is requested once position 19
                    // is completely visible.
                    if (linearLayoutManager != null && linearLayoutManager!!.findLastCompletelyVisibleItemPosition() == viewModel.fileResults.size - 1) {
                        if (viewModel.nextPageToken > -1)
                            loadData()
                    }
                }

            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    /**
     * Does nothing when there is no Context. If a load is already running, a swipe refresh just
     * ends its spinner so it does not stay stuck.
     */
    private fun loadData(reset: Boolean = false, isSwipeRefresh: Boolean = false) {
        context?.let { context ->
            if (!viewModel.isLoading) {
                view!!.findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                viewModel.getFavrioutData(reset, isSwipeRefresh, context)

            } else if (isSwipeRefresh) {
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }
    }

    private fun registerFavoriteUnfavoriteBus() {
        // Analytics is logged for every event, even while the fragment is not added.
        compositeDisposable.add(FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe({ favoriteEvent ->
            FireBaseAnalytics.getInstance().setEvent_file_favorite(favoriteEvent.getId(), favoriteEvent.isMarkingFavorite);
            if (isAdded) {
                // An unfavorite from detail is only queued here; the item itself stays in
                // fileResults until the next onResume.
                if (favoriteEvent.isFromContentDetail && !favoriteEvent.isMarkingFavorite) {
                    removedItemsFromDetail.add(favoriteEvent.getId())
                    binding.favouriteFileAdapter?.notifyDataSetChanged()
                } else {
                    // When the item is loaded, its flag is updated in place and any queued removal
                    // for it is dropped, as it was favorited again. When it is not loaded, the
                    // data is marked stale so the next resume or visibility change reloads it.
                    if (containsFile(favoriteEvent.getId(), favoriteEvent.isMarkingFavorite)) {
                        if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(favoriteEvent.getId())) {
                            removedItemsFromDetail.remove(favoriteEvent.getId())
                        }

                        binding.favouriteFileAdapter?.notifyDataSetChanged()
                    } else {
                        viewModel.isDataStale = true
                    }
                }
            }
        }));
    }

    /**
     * The context argument is the String from the listener, not the Android Context; it is sent as
     * the request's context entry.
     */
    override fun handleFavouriteClick(fileId: String, context: String, isFavorited: Boolean, type: String) {

        val updateFavoriteFileRequest = LinkedHashMap<String, Any>()
        updateFavoriteFileRequest["recordId"] = fileId
        updateFavoriteFileRequest["context"] = context
        viewModel.updateFavriouteFile(updateFavoriteFileRequest, isFavorited, fileId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the fragment, so fileResults outlive a recreated view.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("favouriteFileRepository")).get(FavoriteFileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_listing_files, container, false)
        binding.lifecycleOwner = this
        binding.favoriteFileViewModel = viewModel
        // The adapter is only bound when a Context is available.
        context?.let { context ->
            binding.favouriteFileAdapter = FavoriteFileAdapter(true, context, this)
        }

        return binding.getRoot()
    }


    override fun onDestroyView() {
        // The bus subscription is added again in onViewCreated, so the old one ends with its view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * A stale reload takes precedence. In that branch queued ids are not removed and stay queued.
     * Example: with two queued ids and fresh data, each is removed non-silently, so the empty
     * state appears if the list empties.
     */
    override fun onResume() {
        if (viewModel.isDataStale) {
            refresh()
        } else if (removedItemsFromDetail.size > 0) {
            // Drop the items that were unfavorited from a detail screen
            for (i in 0..removedItemsFromDetail.size - 1) {
                removeItem(removedItemsFromDetail.get(i), false)
            }
            removedItemsFromDetail.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A pool size of zero for view type 0 means those item views are never kept for reuse.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)


        // The first load resets paging.
        loadData(reset = true)

        viewModel.allFileResultsMutableLiveData.observe(viewLifecycleOwner, { data ->
            if (data.isNotEmpty())
                initScrollListener()
        })

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                loadData(isSwipeRefresh = true)
            }

            override fun onRefreshDistance(distance: Int, ratio: Float) {

            }
        })
        // Any change in scroll state re-enables the refresh layout and ends its refresh animation.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        registerFavoriteUnfavoriteBus()

        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_files, activity, null);
    }


    /**
     * Skipped when the fragment is detached or MyUtility reports no connection.
     */
    fun refresh() {

        if (!isAdded || !MyUtility.isConnected())
            return

        loadData(reset = true)
    }

    /**
     * Removes the first item with this id, republishes the list and redraws. The loop breaks right
     * after the remove, because stepping an iterator over a list changed under it can throw. When
     * the last item goes and silent is false, the no-data layout and message are shown.
     */
    fun removeItem(fileID: String, silent: Boolean) {
        if (viewModel.fileResults.size > 0) {
            for (item in viewModel.fileResults) {
                if (item?.id == fileID) {
                    viewModel.fileResults.remove(item)
                    viewModel.allFileResultsMutableLiveData.setValue(viewModel.fileResults)
                    binding.favouriteFileAdapter?.notifyDataSetChanged()

                    if (viewModel.fileResults.size < 1 && !silent) {
                        viewModel.isRLayoutNodataAvailable().setValue(View.VISIBLE)
                        viewModel.errroUIMessage.setValue(context?.getString(R.string.common_no_list_item))
                    }

                    break;
                }
            }
        }
    }

    /**
     * Reloads only when the page becomes visible while attached and the view model marks the data
     * stale.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            if (viewModel.isDataStale) {
                refresh()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
