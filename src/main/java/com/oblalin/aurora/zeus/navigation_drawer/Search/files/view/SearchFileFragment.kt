/*
 * Shows file search results for the current search string in a paged list with pull-to-refresh,
 * and keeps each row's favorite flag in step with favorite/unfavorite bus events. onCreateView
 * builds the view model and binding, and onViewCreated starts the first load and wires up paging,
 * refresh and the bus. loadData passes the search string to
 * FavoriteFileViewModel.getFileSearchData, whose fileResults list and live data drive the adapter.
 * A file unfavorited from the detail screen is queued and removed in onResume, and an event for a
 * file that is not in the loaded list marks the view model stale so the next resume or visible
 * hint reloads it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.files.view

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
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingFilesBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.favourites.files.adapter.FavoriteFileAdapter
import com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

class SearchFileFragment : BaseFragment(), FavouriteListener {
	private lateinit var viewModel: FavoriteFileViewModel
	private lateinit var binding: FragmentCommonListingFilesBinding
	private var isDataStale = false
	/**
	 * Ids unfavorited on the detail screen. onResume removes each one from the list and then
	 * clears this queue.
	 */
	var removedItemsFromDetail: MutableList<String> = ArrayList()
	/**
	 * Holds the bus subscription. It is cleared before each registration and disposed in
	 * onDestroy.
	 */
	private val compositeDisposable = CompositeDisposable()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The view model is scoped to this fragment, so it outlives view recreation along with its
		// results and loading state.
		viewModel = ViewModelProvider(
			this,
			BaseViewModelFactory("favouriteFileRepository")
		).get(FavoriteFileViewModel::class.java)
		binding = DataBindingUtil.inflate(
			inflater, R.layout.fragment_common_listing_files, container,
			false
		)
		binding.lifecycleOwner = this
		binding.favoriteFileViewModel = viewModel
		// The adapter exists only while a context is attached, and it receives this fragment as
		// the listener for favorite taps.
		context?.let { binding.favouriteFileAdapter = FavoriteFileAdapter(false, it,
			this@SearchFileFragment
		) }
		return binding.root
	}

	/**
	 * Sets isFavorited in place on the first row whose id matches and returns true, so the caller
	 * only needs to redraw. An empty list or no match returns false.
	 */
	private fun containsFile(fileId: String, markAsFavorite: Boolean): Boolean {
		if (viewModel.fileResults.size > 0) {
			for (result in viewModel.fileResults) {
				if (result?.id == fileId) {
					result.isFavorited = markAsFavorite
					return true
				}
			}
		}
		return false
	}

	/**
	 * Kept so that initScrollListener can remove the previous paging listener first. Every
	 * non-empty emission re-adds it, and without the removal the listeners would stack up and fire
	 * duplicate loads.
	 */
	private var pagingScrollListener: RecyclerView.OnScrollListener? = null

	private fun initScrollListener() {
		pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// A token of zero or less means no next page, so the listener removes itself. With
				// a positive token and 20 rows, a fully visible row 19 triggers a load.
				if (viewModel.nextPageToken > 0) {
					val layoutManager: LinearLayoutManager? =
						recyclerView.layoutManager as? LinearLayoutManager
					// Skips the load while a request is in flight, because scroll callbacks keep
					// arriving during it.
					if (!viewModel.isLoading) {
						if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == viewModel.fileResults
								.size - 1
						) {
							//bottom of list!
							if (viewModel.nextPageToken > -1) {
								loadData()
							}
						}
					}
				} else {
					recyclerView.removeOnScrollListener(this)
				}
			}
		}.also { pagingScrollListener = it })
	}

	override fun onDestroy() {
		compositeDisposable.dispose()
		super.onDestroy()
	}

	private fun loadData(isFilter: Boolean = false, isRefresh: Boolean = false) {
		// Returns early when detached, because requireContext and the view lookups below would
		// fail.
		if (context == null) return
		if (MyUtility.isConnected()) {
			if (!viewModel.isLoading) {
				view!!.findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
				view!!.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
				// Escapes each double quote with a backslash, so ab"c is sent as ab\"c.
				viewModel.getFileSearchData(
					SearchDetailFragment.searchString.replace(
						"\"",
						"\\\""
					), isFilter, isRefresh, requireContext()
				)
			} else {
				// An ignored refresh would leave the pull spinner showing, so this ends it and
				// re-enables the layout.
				if (isRefresh) {
					binding.activityMainSwipeRefreshLayout.isEnabled = true
					binding.activityMainSwipeRefreshLayout.completeRefresh()
				}
			}
		} else {
			if (isRefresh) {
				binding.activityMainSwipeRefreshLayout.isEnabled = true
				binding.activityMainSwipeRefreshLayout.completeRefresh()
			}
		}
	}

	private fun registerFavoriteUnfavoriteBus() {
		// Clearing first means a recreated view never adds a second live subscription.
		compositeDisposable.clear()
		compositeDisposable.add(
			FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
			.subscribe { event: FavoriteEvent ->
					FireBaseAnalytics.getInstance().setEvent_file_favorite(event.id, event.isMarkingFavorite)
					if (isAdded) {
						// A detail-screen unfavorite is only queued here, and the row disappears
						// in onResume.
						if (event.isFromContentDetail && !event.isMarkingFavorite) {
							removedItemsFromDetail.add(event.id)
							binding.favouriteFileAdapter?.notifyDataSetChanged()
						} else {
							// If the row is present, its flag is updated. A queued removal for the
							// same id is dropped, so re-favoriting on the detail screen keeps the
							// row.
							if (containsFile(event.id, event.isMarkingFavorite)) {
								if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(event.id)) {
									removedItemsFromDetail.remove(event.id)
								}
								binding.favouriteFileAdapter?.notifyDataSetChanged()
							} else {
								// The file is not in the loaded pages, so nothing can be patched
								// and a reload is requested instead.
								viewModel.isDataStale = true
							}
						}
					}
				})
	}

	override fun handleFavouriteClick(
		fileId: String,
		context: String,
		markAsFavorite: Boolean,
		type: String
	) {
		val updateFileParams: MutableMap<String, Any> = LinkedHashMap()
		updateFileParams["recordId"] = fileId
		updateFileParams["context"] = context
		// Sends recordId and context along with the fileId to the view model's update call.
		viewModel.updateFavriouteFile(updateFileParams, markAsFavorite, fileId)
	}

	override fun onResume() {
		// A stale flag triggers a full reload. Otherwise each queued id is removed with fromDetail
		// false, so emptying the list shows the no-items message.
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
		// Main list settings
		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.itemAnimator = DefaultItemAnimator()
		// Keeps no recycled holders for view type 0.
		binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
		// Loads with isFilter true for the first search.
		loadData(isFilter = true)
		viewModel.allFileResultsMutableLiveData.observe(viewLifecycleOwner) { fileList: List<ListOfItem?> ->
			if (fileList.isNotEmpty()) {
				initScrollListener()
			}
		}
		binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
			override fun onRefresh() {
				loadData(isRefresh = true)
			}

			override fun onRefreshDistance(distance: Int, fraction: Float) {}
		})
		// Any scroll state change ends a pending refresh animation and re-enables pulling.
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				binding.activityMainSwipeRefreshLayout.isEnabled = true
				binding.activityMainSwipeRefreshLayout.completeRefresh()
				super.onScrollStateChanged(recyclerView, newState)
			}
		})
		registerFavoriteUnfavoriteBus()
		FireBaseAnalytics.getInstance().setScreenView       (ScreenViewMapping.GlobaSearchscreen.GlobalSearch_Files.toString(),activity,null)
	}

	fun refresh() {
		// Does nothing when detached or offline.
		if (!isAdded || !MyUtility.isConnected()) return
		// Reloads as a new search, from the first page, instead of paging on.
		loadData(isFilter = true)
	}

	/**
	 * Removes the first row whose id matches, republishes the list and redraws. The immediate
	 * return avoids iterating on after the list has been modified.
	 */
	fun removeItem(fileID: String, fromDetail: Boolean) {
		var listItem: ListOfItem?
		if (viewModel.fileResults.size > 0) {
			val iterator: MutableIterator<ListOfItem?> = viewModel.fileResults.iterator()
			while (iterator.hasNext()) {
				listItem = iterator.next()
				if (listItem?.id == fileID) {
					viewModel.fileResults.remove(listItem)
					viewModel.allFileResultsMutableLiveData.value = viewModel.fileResults
					binding.favouriteFileAdapter?.notifyDataSetChanged()
					// An emptied list shows the no-data layout and message unless the removal came
					// from the detail flow.
					if (viewModel.fileResults.size < 1 && !fromDetail) {
						viewModel.isRLayoutNodataAvailable().value = View.VISIBLE
						viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
					}
					return
				}
			}
		}
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		// When the fragment becomes visible with stale data, it reloads.
		if (isAdded && isVisibleToUser && viewModel.isDataStale) {
			refresh()
		}
		super.setUserVisibleHint(isVisibleToUser)
	}
}
