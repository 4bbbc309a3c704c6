/*
 * Shows the files found by the current search in a list that loads more pages as the user scrolls,
 * and lets the user favourite or unfavourite each file. FavoriteFileViewModel fetches the results
 * for SearchDetailFragment.searchString, and its live data feeds the adapter through the binding.
 * Favourite changes made elsewhere arrive on FileFavoriteUnfavoriteEventBus. Each one either
 * updates a listed item, queues the file in removedItemsFromDetail for removal in onResume, or
 * marks the data stale. Stale data makes the next onResume or visibility change reload from the
 * first page.
 */
package com.oblalin.aurora.sfcore.favourites.files.view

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
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingFilesBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.files.adapter.FavoriteFileAdapter
import com.oblalin.aurora.sfcore.favourites.files.viewmodel.FavoriteFileViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class SearchFileFragment : BaseFragment(), FavouriteListener {

    private lateinit var binding: SfFragmentCommonListingFilesBinding
    private var compositeDisposable = CompositeDisposable()
    /**
     * Set when a bus event names a file that is not in the loaded results. It is checked in
     * onResume and setUserVisibleHint and cleared only inside refresh.
     */
    private var isDataStale = false
    /**
     * Ids of files unfavourited from a content detail screen. onResume removes them from the list
     * and then empties this queue, unless a stale reload runs instead.
     */
    var removedItemsFromDetail: MutableList<String> = ArrayList()
    private lateinit var viewModel: FavoriteFileViewModel

    /**
     * Called by the adapter through FavouriteListener. isFavorite true sends action "bookmark" and
     * false sends "unbookmark", along with the record id and context.
     */
    override fun handleFavouriteClick(fileId: String, context: String, isFavorite: Boolean, type : String) {
        val params = mutableMapOf<String, Any>()
        params["recordId"] = fileId
        params["context"] = context
        if (isFavorite)
            params["action"] = "bookmark"
        else
            params["action"] = "unbookmark"

        viewModel.updateFavriouteFile(params, isFavorite, fileId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment; the factory is given the repository name as a string.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("favouriteFileRepository")).get(
                FavoriteFileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing_files, container, false)
        binding.lifecycleOwner = this
        binding.favoriteFileViewModel = viewModel
        // The adapter is created only when a context is present. It receives this fragment as the
        // listener for favourite clicks.
        context?.let {
            binding.favouriteFileAdapter = FavoriteFileAdapter(false, it, this)
        }
        return binding.root
    }

    /**
     * Disposing ends the event bus subscription, so events stop reaching this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        // A stale flag on either this fragment or the view model wins. In that case the queued
        // removals are neither applied nor cleared.
        if (isDataStale || viewModel.isDataStale) {
            refresh()
        } else {
            if (removedItemsFromDetail.size > 0) {
                (0..removedItemsFromDetail.size - 1).forEach {
                    // Passing false lets the no-results message appear if this removal empties the
                    // list.
                    removeItem(removedItemsFromDetail.get(it), false)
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
        // A limit of 0 for view type 0 means views of that type are never kept in the pool for
        // reuse.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        // The first load is a new search, so it starts from the first page.
        loadData(true, false)
        // Paging is attached only once results exist. Every non-empty update rebuilds the listener
        // through initScrollListener.
        viewModel.allFileResultsMutableLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                initScrollListener()
            }
        }

        viewModel.showDialog.observe(viewLifecycleOwner) {
            context?.let { it1 -> DialogUtil.getInstance().showNetworkFailError(it1, it) }
        }
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(false, true)
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {}
        })
        // Any change in scroll state re-enables pull-to-refresh and stops a running refresh
        // animation.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        registerFavoriteUnfavoriteBus()
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.GlobaSearchscreen.GlobalSearch_Files.toString(), activity, null)
    }


    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Removes the previous listener first, so repeated calls from the observer never stack
     * listeners. A nextPageToken of 0 or less detaches the listener for good. Otherwise, when
     * nothing is loading and the last fully visible row is the last result, the next page is
     * requested. For example, with 20 results and position 19 fully visible, loadData(false,
     * false) runs.
     */
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (!viewModel.isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == viewModel.fileResults.size - 1) {
                        if (viewModel.nextPageToken > -1) {
                            loadData(false, false)
                        }
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    /**
     * A fetch starts only when the device is online and no load is running, and the no-data views
     * are hidden before the request. When that check fails, only a swipe refresh gets feedback:
     * its spinner stops and the error UI is built from the current result count. An initial or
     * paging load that cannot start does nothing.
     */
    private fun loadData(isNewSearch: Boolean = false, isSwipeRefresh: Boolean = false) {
        context?.let {
            if (MyUtility.isConnected() && !viewModel.isLoading) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                        View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                        View.GONE

                viewModel.getFileSearchData(SearchDetailFragment.searchString, isNewSearch, isSwipeRefresh)
            } else {
                if (isSwipeRefresh) {
                    binding.activityMainSwipeRefreshLayout.isEnabled = true
                    binding.activityMainSwipeRefreshLayout.completeRefresh()
                    setErrorUI(Throwable("ERROR_INTERNETCONNECTION"), viewModel.fileResults.size, binding.rLayoutNodataAvailable,
                            binding.noresultstextview, binding.noresultstextviewText)
                }
            }
        }
    }

    fun refresh() {
        // This reloads with isNewSearch true, so the results are loaded again from the first
        // page instead of paging on.
        if (isAdded && MyUtility.isConnected()) {
            // The flag is cleared only when the device is online. When offline it stays set, so a
            // later onResume tries again.
            isDataStale = false
            loadData(true, false)
        }

    }

    /**
     * Clearing first leaves a single subscription when onViewCreated runs again for a new view.
     * Every event is logged to analytics, even while the fragment is detached. An unfavourite
     * coming from content detail is queued for removal. Any other event sets the favourite flag on
     * a listed file and cancels a queued removal for it. If the file is not listed, the data is
     * marked stale.
     */
    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.clear()
        compositeDisposable.add(FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            FireBaseAnalytics.getInstance().setEvent_file_favorite(it.id, it.isMarkingFavorite)
            if (isAdded) {
                if (it.isFromContentDetail && !it.isMarkingFavorite) {
                    removedItemsFromDetail.add(it.id)
                    if (binding.favouriteFileAdapter != null)
                        binding.favouriteFileAdapter!!.notifyDataSetChanged()
                } else {
                    if (containsFile(it.id, it.isMarkingFavorite)) {
                        if (!removedItemsFromDetail.isNullOrEmpty() && removedItemsFromDetail.contains(it.id))
                            removedItemsFromDetail.remove(it.id)
                        if (binding.favouriteFileAdapter != null)
                            binding.favouriteFileAdapter!!.notifyDataSetChanged()
                    } else {
                        isDataStale = true
                    }
                }
            }
        })
    }

    /**
     * Removes the first entry with a matching id, pushes the list to live data and redraws. It
     * returns at once so the forEach never continues over the list it just changed. When the list
     * becomes empty and suppressEmptyMessage is false, the no-data layout and message are shown.
     */
    fun removeItem(fileID: String, suppressEmptyMessage: Boolean) {
        if (viewModel.fileResults.size > 0) {
            viewModel.fileResults.forEach {
                if (it?.id == fileID) {
                    viewModel.fileResults.remove(it)
                    viewModel.allFileResultsMutableLiveData.setValue(viewModel.fileResults)
                    if (binding.favouriteFileAdapter != null)
                        binding.favouriteFileAdapter!!.notifyDataSetChanged()
                    if (viewModel.fileResults.size < 1  && !suppressEmptyMessage) {
                        viewModel.isRLayoutNodataAvailable.value = View.VISIBLE
                        viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }
                    return
                }
            }
        }
    }

    /**
     * Besides reporting a match, this sets isFavorited on the first matching file, and the bus
     * handler depends on that update.
     */
    private fun containsFile(fileId: String, isFavorited: Boolean): Boolean {
        if (viewModel.fileResults.size > 0) {
            viewModel.fileResults.forEach {
                if (it?.id == fileId) {
                    it.isFavorited = isFavorited
                    return true
                }
            }
        }
        return false
    }

    /**
     * When the fragment becomes visible, it applies the same stale check as onResume and reloads
     * from the first page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser ) {
            if (isDataStale || viewModel.isDataStale) {
                refresh()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
