/*
 * Shows the user's favourite video files as a paged, pull-to-refresh list backed by
 * VideoFavouriteViewModel, whose fileResults list the adapter draws. onViewCreated loads the first
 * page and subscribes to the favourite/unfavourite event bus. Each non-empty list emission re-arms
 * a scroll listener that fetches the next page at the bottom. Bus events either update the
 * favourite flag in place or queue ids unfavourited from the detail screen. onResume drops those
 * queued rows, or refreshes fully when the view model's stale flag is set.
 */
package com.oblalin.aurora.sfcore.favourites.video.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingVideoBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.favourites.video.adapter.VideoFavouriteAdapter
import com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class VideoFavouriteFragment : BaseFragment(), FavouriteListener,
        AdapterView.OnItemClickListener {
    private lateinit var binding: SfFragmentCommonListingVideoBinding
    private lateinit var viewModel: VideoFavouriteViewModel
    private var isDataStale: Boolean = false
    /**
     * Ids unfavourited on the content detail screen, kept until onResume removes their rows; an id
     * leaves the queue if a later event re-favourites it.
     */
    var removedItemsFromDetail: MutableList<String> = ArrayList()
    private var compositeDisposable = CompositeDisposable()


    /**
     * Sets the favourite flag on the first loaded item with this id and returns true, or returns
     * false when the list is empty or has no match.
     */
    private fun containsFile(fileID: String, isFavorited: Boolean): Boolean {
        if (viewModel.fileResults.size > 0) {
            for (item in viewModel.fileResults) {
                if (item?.id == fileID) {
                    item.isFavorited = isFavorited
                    return true
                }
            }
        }
        return false
    }


    override fun onResume() {
        // Stale data gets a full reload; otherwise only the queued ids are taken out, so the
        // scroll position and loaded pages stay.
        if (viewModel.isDataStale) {
            refresh()
        } else {
            if (removedItemsFromDetail.size > 0) {
                val count = removedItemsFromDetail.size - 1
                // For three queued ids, count is 2 and the range 0..2 visits each once; the list
                // is cleared afterwards so no id is removed twice.
                for (i in 0..count) {
                    if (viewModel.fileResults.size > 0) {
                        removeItem(removedItemsFromDetail[i], false)
                    }
                }
                removedItemsFromDetail.clear()
            }
        }
        super.onResume()
    }


    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    private fun initScrollListener() {
        // Called on every non-empty list emission, so any earlier listener is detached first to
        // keep only one paging listener on the RecyclerView.
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A nextPageToken of zero or below ends paging, and the listener detaches itself.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (!viewModel.isLoading) {
                    // With 20 loaded rows, a load starts only when position 19 is fully visible
                    // and no request is running.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == viewModel.fileResults.size - 1) {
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
     * Does nothing when the fragment has no context.
     */
    private fun loadData(isPageReLoad: Boolean = false, isSwipeRefresh: Boolean = false) {
        val activity = context
        if (activity != null) {
            if (!viewModel.isLoading) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                viewModel.getFavrioutData(isPageReLoad, isSwipeRefresh, activity)
            } else if (isSwipeRefresh) {
                // A swipe during a running request would get no reply, so the spinner is stopped
                // here.
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }
    }

    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe {
            if (this.isAdded) {
                // Unfavourites from the detail screen are only queued, so the row stays until the
                // user returns and onResume removes it.
                if (it.isFromContentDetail && !it.isMarkingFavorite) {
                    removedItemsFromDetail.add(it.id)
                    binding.videoFavouriteAdapter?.notifyDataSetChanged()
                } else {
                    if (containsFile(it.id, it.isMarkingFavorite)) {
                        // A queued id that is re-favourited is dequeued, so onResume keeps its
                        // row.
                        if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(it.id)) {
                            removedItemsFromDetail.remove(it.id)
                        }
                        binding.videoFavouriteAdapter?.notifyDataSetChanged()
                    } else {
                        // A file not in the loaded list sets the view model's stale flag instead
                        // of changing the rows.
                        viewModel.isDataStale = true
                    }
                }
            }
        })
    }

    override fun handleFavouriteClick(fileId: String, context: String, isFavourite: Boolean, type: String) {
        // Builds the request body from the record id, the caller's context string and a bookmark
        // or unbookmark action, then hands it to the view model with the new state.
        val map: MutableMap<String, String> = mutableMapOf()
        map["recordId"] = fileId
        map["context"] = context
        if (isFavourite) {
            map["action"] = "bookmark"
        } else {
            map["action"] = "unbookmark"
        }
        viewModel.updateFavriouteFile(map, isFavourite, fileId)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory receives the repository key, and scoping to this fragment keeps the view
        // model across view re-creation.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("favouriteVideoRepository")).get(VideoFavouriteViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater,
                R.layout.sf_fragment_common_listing_video, container, false)
        binding.lifecycleOwner = this
        binding.videoFavouriteModel = viewModel
        // The adapter is created and bound only when a context is present.
        context?.let { VideoFavouriteAdapter(it, this, this) }?.let {
            binding.videoFavouriteAdapter = it
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view's event bus subscription; onViewCreated subscribes again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing, not clearing, ends the container, so later subscriptions added to it are
        // disposed at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }


    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Does nothing when the view model has no album model for the tapped position.
        val albumModel = viewModel.getAlbumModel(position)
        if (albumModel != null) {
            val intent = Intent(context, AlbumViewerActivity::class.java)
            // The album model goes to AlbumViewerActivity as JSON with fixed flags: not a file
            // screen, approved, no approve/reject buttons, start position 0 and an empty author
            // id.
            val json = Gson().toJson(albumModel)
            intent.putExtra("IS_SCREEN_FILE", false)
            intent.putExtra("myjsons", json)
            intent.putExtra("toShowApproveReject", false)
            intent.putExtra("isApproved", true)
            intent.putExtra("position", 0)
            intent.putExtra("comingFrom", "search")
            intent.putExtra("author_people_id", "")
            context?.startActivity(intent)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A pool size of zero for view type 0 keeps no spare rows, so rows of that type are
        // inflated fresh instead of reused.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        // First load with isPageReLoad set.
        loadData(true)

        // Paging is armed only once rows exist, and again after every non-empty update, including
        // ones from removeItem.
        viewModel.allFileResultsMutableLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                initScrollListener()
            }
        })

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(false, true)
            }

            override fun onRefreshDistance(distance: Int, percentage: Float) {

            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change re-enables pull-to-refresh and stops its indicator.
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Event Bus
        registerFavoriteUnfavoriteBus()
        // Logs the favourite files screen view to Firebase Analytics.
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_files, activity, null)
    }


    fun refresh() {
        // Reloads only while attached and online; otherwise the stale flag stays set for the next
        // attempt.
        if (isAdded && MyUtility.isConnected()) {
            loadData()
        }
    }

    /**
     * Removes the first row with this id, publishes the list again and redraws; an unknown id
     * changes nothing.
     */
    fun removeItem(fileID: String, showNodata: Boolean) {
        for (item in viewModel.fileResults) {
            if (item?.id == fileID) {
                viewModel.fileResults.remove(item)
                viewModel.allFileResultsMutableLiveData.value = viewModel.fileResults
                binding.videoFavouriteAdapter?.notifyDataSetChanged()
                // When the last row goes and showNodata is false, the no-data flag is set to 0 and
                // the no-items message is shown.
                if (viewModel.fileResults.size < 1 && !showNodata) {
                    viewModel.isRLayoutNodataAvailable.value = 0
                    viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                }
                // Stops iterating right after removing from the list being iterated.
                break
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When a pager makes this page visible, a stale list is reloaded; hidden or detached pages
        // wait.
        if (isAdded && isVisibleToUser) {
            if (viewModel.isDataStale) {
                refresh()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
