/*
 * Shows a paged list of video search results that starts from fragment arguments and grows through
 * GlobalSearchVideoViewModel as the user scrolls or pulls to refresh. newInstance packs the query,
 * the first list and the next-page token into arguments, and onViewCreated passes the list and
 * token to the view model after the observer is registered. Each non-empty emission of
 * videoSearchLiveData installs a fresh paging scroll listener, which calls loadData when the last
 * item is fully visible and more pages remain. Tapping an item turns its album model into JSON and
 * opens AlbumViewerActivity.
 */
package com.oblalin.aurora.sfcore.videosearch.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity
import com.oblalin.aurora.sfcore.databinding.SfFragmentVideoSearchBinding
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.videosearch.adapter.VideoSearchAdapter
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.sfcore.videosearch.viewmodel.GlobalSearchVideoViewModel
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

class GlobalSearchVideoFragment : BaseFragment(),
    AdapterView.OnItemClickListener {

    /**
     * Argument keys shared by newInstance, onViewCreated and loadData, so all three must use the
     * same constants.
     */
    companion object {
        private const val SEARCH_STRING = "searchString"
        private const val SEARCH_LIST = "searchList"
        private const val SEARCH_NEXT_PAGE_TOKEN = "searchNextPageToken"

        /**
         * The caller supplies the token for the next page, and onViewCreated hands it to the view
         * model unchanged.
         */
        @JvmStatic
        fun newInstance(searchString: String, videoSearchList: ArrayList<VideoSearchListOfItem>, nextPageToken: Int): BaseFragment {
            return GlobalSearchVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(SEARCH_STRING, searchString)
                    putParcelableArrayList(SEARCH_LIST, videoSearchList)
                    putInt(SEARCH_NEXT_PAGE_TOKEN, nextPageToken)
                }
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the paging listener last added, so initScrollListener can remove it before adding
     * another; without this, every emission would stack a listener and fire duplicate loads.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var binding: SfFragmentVideoSearchBinding

    /**
     * Created on first access, which happens in onCreateView when the binding receives it.
     */
    private val viewModel: GlobalSearchVideoViewModel by lazy {
        viewModel(
            BaseViewModelFactory("searchDetailRepository"),
            GlobalSearchVideoViewModel::class
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_video_search, container, false
        )
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.searchDetailViewModel = viewModel
        // The adapter gets this fragment as its item click listener, so taps arrive in
        // onItemClick.
        binding.videoSearchAdapter = VideoSearchAdapter(this.requireActivity(), this)
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // A null album model for the position means nothing is opened.
        viewModel.getAlbumModel(position)?.let { albumModel ->
            val intent = Intent(context, AlbumViewerActivity::class.java)

            // The album travels as JSON under "myjsons", and the other extras are fixed values for
            // a launch from search at position 0.
            val content = Gson().toJson(albumModel)
            intent.putExtra("IS_SCREEN_FILE", false)
            intent.putExtra("myjsons", content)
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

        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // A limit of 0 for view type 0 keeps no recycled views of that type in the pool, so
            // they are inflated anew instead of reused.
            recycledViewPool.setMaxRecycledViews(0, 0)
        }

        initObserverForApiData()
        // With no arguments, setList is skipped. A missing list becomes empty, and a missing token
        // reads as 0, which the paging listener treats as no further pages.
        arguments?.let { bundle ->
            viewModel.setList(bundle.getParcelableArrayList(SEARCH_LIST) ?: arrayListOf(),
                bundle.getInt(SEARCH_NEXT_PAGE_TOKEN))
        }
        initViewsListener()
        FireBaseAnalytics.getInstance()
            .setScreenView(FireBaseAnalytics.event_menu_mustread, activity, null)
    }

    private fun initObserverForApiData() {
        // An empty or null emission installs no paging listener, but the refresh indicator is
        // still completed.
        viewModel.videoSearchLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                initScrollListener()
            }
            binding.activityMainSwipeRefreshLayout.completeRefresh()
        }
    }

    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                viewModel.videoSearchLiveData.value?.let { it ->
                    if (viewModel.nextPageToken <= 0) {
                        recyclerView.removeOnScrollListener(this)
                        // No further pages: stop listening
                    } else {
                        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        // For example, with 20 items a load is considered only when the last
                        // completely visible position is 19. With a non-linear layout manager,
                        // nothing loads.
                        val lastVisibleItemPosition = if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == it.size - 1) {
                            true
                        } else {
                            false
                        }
                        // The isLoading check keeps further scroll events from starting another
                        // load while it is set.
                        if (!viewModel.isLoading && lastVisibleItemPosition && (viewModel.nextPageToken > -1)) {
                            loadData()
                        }
                    }
                }
            }
        }.also { pagingScrollListener = it })
    }

    private fun initViewsListener() {

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object: PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // When offline, the error view is shown using the current list size, and the pull
                // layout is re-enabled and stopped so it does not stay spinning.
                when (MyUtility.isConnected()) {
                    true -> loadData(true)
                    else -> {
                        setErrorUI(
                            Throwable("ERROR_INTERNETCONNECTION"),
                            viewModel.videoSearchList.size,
                            binding.rLayoutNodataAvailable,
                            binding.noresultstextview,
                            binding.noresultstextviewText
                        )
                        binding.activityMainSwipeRefreshLayout.isEnabled = true
                        binding.activityMainSwipeRefreshLayout.completeRefresh()
                    }
                }
            }

            override fun onRefreshDistance(maxDistance: Int, distance: Float) {
            }
        })

        // Any scroll state change re-enables pull-to-refresh and ends a visible refresh indicator.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * When refresh is true, the request is marked as a refresh. The query comes from arguments, or
     * an empty string if absent, and the page size comes from getListingCount. A detached fragment
     * with no context loads nothing.
     */
    private fun loadData(refresh: Boolean = false) {
        context?.let {
            viewModel.loadVideo(it, arguments?.getString(SEARCH_STRING, "") ?: "", SharedPreferencesManager.getListingCount(), refresh)
        }
    }
}
