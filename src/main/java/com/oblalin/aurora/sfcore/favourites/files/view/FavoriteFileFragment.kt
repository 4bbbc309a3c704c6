/*
 * Shows the user's favourited files in a paged list backed by FavoriteFileViewModel, whose
 * fileResults list and allFileResultsMutableLiveData the fragment both reads and edits directly.
 * The first load starts in onViewCreated, further pages load when the last row becomes fully
 * visible, and pull-to-refresh asks for the data again. Favourite changes arrive over an Rx event
 * bus: unfavourites from a detail screen are queued and applied on the next onResume, while other
 * changes flip the flag on a listed file or mark the list stale so it is refreshed on resume or
 * when the page becomes visible.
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
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class FavoriteFileFragment : BaseFragment(), FavouriteListener {

    /**
     * Holds the event-bus subscription; it is cleared in onDestroyView, so a recreated view can
     * subscribe again, and disposed for good in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Set when the bus reports a file that is not in the loaded list; only refresh resets it, and
     * only when online.
     */
    private var isDataStale = false
    /**
     * Kept so initScrollListener can remove the previous listener first; otherwise every non-empty
     * list emission would stack another listener and request the same page several times.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * File IDs unfavourited from a detail screen, waiting to be removed from the list on the next
     * onResume.
     */
    var removedItemsFromDetail: MutableList<String> = ArrayList()
    private lateinit var binding: SfFragmentCommonListingFilesBinding;
    private lateinit var viewModel: FavoriteFileViewModel;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, BaseViewModelFactory("favouriteFileRepository")).get(FavoriteFileViewModel::class.java);
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing_files, container, false);
        binding.lifecycleOwner = this;
        binding.favoriteFileViewModel = viewModel;
        context?.let {
            // The adapter is only created when a context exists; later calls reach it through a
            // null-safe getter.
            binding.favouriteFileAdapter = FavoriteFileAdapter(true, it,this);
        };
        return binding.root;
    }

    override fun onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    override fun onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    override fun onResume() {
        // A pending refresh takes priority, and queued removals are applied only when no refresh
        // is due; in the refresh case they stay queued.
        if (isDataStale || viewModel.isDataStale == true) {
            refresh()
        } else if (removedItemsFromDetail.size > 0) {
            for (i in 0..removedItemsFromDetail.size - 1) {
                // Not silent, so removing the last queued file shows the empty-list message.
                removeItem(removedItemsFromDetail.get(i), false)
            }
            removedItemsFromDetail.clear();
        }
        super.onResume();
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The isAdded check keeps the lateinit viewModel from being read while the fragment is not
        // attached.
        if (isAdded && isVisibleToUser == true) {
            if (isDataStale || viewModel.isDataStale == true) {
                refresh()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)

    }

    fun refresh() {
        // When offline nothing happens and isDataStale keeps its value, so a later resume or
        // visibility change tries again.
        if (isAdded && MyUtility.isConnected()) {
            isDataStale = false
            loadData(reload = true);
        }
    }

    /**
     * Removes only the first row whose id matches, then pushes the same list back into the
     * LiveData so observers and the adapter update; isSilent suppresses the empty-screen message.
     */
    fun removeItem(fileID: String, isSilent: Boolean) {

        if (viewModel.fileResults.isNotEmpty()) {
            for (fileItem in viewModel.fileResults) {
                if (fileItem?.id == fileID) {
                    viewModel.fileResults.remove(fileItem);
                    viewModel.allFileResultsMutableLiveData.value = viewModel.fileResults;
                    binding.getFavouriteFileAdapter()?.notifyDataSetChanged();
                    // show the empty screen once the last item is gone
                    if (viewModel.fileResults.size < 1 && !isSilent) {
                        viewModel.isRLayoutNodataAvailable.value = View.VISIBLE;
                        viewModel.errroUIMessage.value = context?.getString(R.string.common_no_list_item)
                    }

                    // Stopping right after the removal keeps the loop from going on over a list it
                    // has just changed.
                    break;
                }
            }
        }
    }

    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A token of zero or less means there are no more pages, so the listener
                // unregisters itself until initScrollListener adds a new one.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }


                var layoutManager = recyclerView.getLayoutManager() as? LinearLayoutManager

                if (!viewModel.isLoading)
                    // With 20 rows loaded, the next page is requested once position 19 is fully
                    // visible and no load is already running.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == viewModel.fileResults.size - 1) {
                        //bottom of list!
                        if (viewModel.nextPageToken > -1) {
                            loadData()
                        }
                    }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.itemAnimator = DefaultItemAnimator();
        // A limit of zero for view type 0 keeps no recycled row views, so rows of that type are
        // inflated anew instead of reused.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0);

        loadData(true);

        // Each non-empty emission re-installs the paging listener, which restores it after it
        // removed itself for a missing next page.
        viewModel.allFileResultsMutableLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                initScrollListener()
            }
        }
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh passes showRefresh so that loadData can stop the spinner when a
                // load is already in progress.
                loadData(reload = false, showRefresh = true)
            }

            override fun onRefreshDistance(i: Int, v: Float) {}
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any change in scroll state re-enables the pull layout and ends its refresh
                // animation.
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Subscribed once per view creation; the clear in onDestroyView keeps earlier
        // subscriptions from piling up.
        registerFavoriteUnfavoriteBus();
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_favorite_files, activity,null);
    }


    private fun loadData(reload: Boolean = false, showRefresh: Boolean = false) {
        context?.let {
            // Only one load runs at a time; the no-results views are hidden before each fetch so
            // an earlier empty message does not stay over new rows.
            if (!viewModel.isLoading) {
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                    View.GONE
                viewModel.getFavrioutData(reload, showRefresh, it);
            } else if(showRefresh) {
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }

    }

    /**
     * Besides reporting whether the id is listed, sets isFavorited on the first matching file.
     */
    private fun containsFile(
        deleteID: String,
        isFavrioute: Boolean
    ): Boolean {
        if (viewModel.fileResults.size > 0) {
            for (fileItem in viewModel.fileResults) {
                if (fileItem?.id == deleteID) {
                    fileItem?.isFavorited = isFavrioute;
                    return true;
                }
            }
        }
        return false;
    }

    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(FileFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { message ->
            FireBaseAnalytics.getInstance().setEvent_file_favorite(
                message.id,
                message.isMarkingFavorite
            );
            if (isAdded == true) {

                // mark / unmark bookmark as 1.if calling from file detail file 2.if calling from inside list of file screen
                if (message.isFromContentDetail && !message.isMarkingFavorite == true) {
                    removedItemsFromDetail.add(message.id)
                    binding.getFavouriteFileAdapter()?.notifyDataSetChanged();
                } else {
                    if (containsFile(message.id, message.isMarkingFavorite)) {
                        // A file favourited again before the resume is taken off the removal
                        // queue.
                        if (removedItemsFromDetail.size > 0 && removedItemsFromDetail.contains(message.id) == true) {
                            removedItemsFromDetail.remove(message.id);
                        }
                        binding.getFavouriteFileAdapter()?.notifyDataSetChanged();
                    } else {
                        // The file is not in the loaded pages, so the whole list is reloaded on
                        // the next resume or visibility change.
                        isDataStale = true;
                    }
                }

            }
        })
    }

    /**
     * Builds the request map for the view model: a favourite tap on file "42" sends recordId "42",
     * the given context and action "bookmark", and an unfavourite sends "unbookmark".
     */
    override fun handleFavouriteClick(fileId: String, context: String, isFavourite: Boolean, type: String) {
        val data = mutableMapOf<String, Any>()
        data["recordId"] = fileId;
        data["context"] = context;
        if (isFavourite) {
            data["action"] = "bookmark"
        } else {
            data["action"] = "unbookmark"
        }
        viewModel.updateFavriouteFile(data, isFavourite, fileId);
    }


}
