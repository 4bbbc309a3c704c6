/*
 * Shows video search results that can be paged, refreshed by pulling down, and tapped to open a
 * viewer. The creator passes the search text, a first page of items and a page token as arguments.
 * onViewCreated seeds the view model with them, observes its live list, and wires the refresh and
 * scroll listeners. Each non-empty list update reinstalls a paging listener, which calls loadData
 * when the last item is fully visible. onCreateView must run first, since it sets the view model
 * and binding that everything later uses.
 */
package com.oblalin.aurora.zeus.videosearch.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity
import com.oblalin.aurora.zeus.databinding.FragmentVideoSearchBinding
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.videosearch.adapter.VideoSearchAdapter
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class VideoSearchFragment : BaseFragment(), AdapterView.OnItemClickListener {

    private lateinit var viewModel: SearchDetailViewModel
    private lateinit var binding: FragmentVideoSearchBinding
    /**
     * Kept so that initScrollListener can remove the previous paging listener before it adds a new
     * one.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null
    private val compositeDisposable =
        CompositeDisposable()

    companion object {
        private const val SEARCH_STRING = "searchString"
        private const val SEARCH_LIST = "searchList"
        private const val SEARCH_NEXT_PAGE_TOKEN = "searchNextPageToken"
        // Packs the search text, the first page of items and the page token into the fragment's
        // arguments, which onViewCreated reads back.
        @JvmStatic
        fun newInstance(
            searchString: String,
            videoSearchList: ArrayList<VideoSearchListOfItem>,
            searchNextPageToken: Int
        ): BaseFragment {
            val searchDetailFragment = VideoSearchFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_STRING, searchString)
            bundle.putParcelableArrayList(SEARCH_LIST, videoSearchList)
            bundle.putInt(SEARCH_NEXT_PAGE_TOKEN, searchNextPageToken)
            searchDetailFragment.arguments = bundle
            return searchDetailFragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it outlives configuration changes while
        // the fragment exists. The factory receives a repository key string.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("searchDetailRepository")
        )[SearchDetailViewModel::class.java]
        val binding: FragmentVideoSearchBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_search,
            container,
            false
        )
        binding.run {
            lifecycleOwner = this@VideoSearchFragment
            searchDetailViewModel = this@VideoSearchFragment.viewModel
            videoSearchAdapter =
                VideoSearchAdapter(context, this@VideoSearchFragment)

        }
        // The local binding shadows the field, and this assignment is what makes the lateinit
        // field usable in onViewCreated and the listeners.
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        // Disposing ends any subscriptions held by the composite, and a disposed composite
        // disposes anything added later.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Requests a page for the stored search text, or an empty string if the argument is missing,
     * using the page size from shared preferences. b is true only when called from pull-to-refresh
     * and false for scroll paging.
     */
    private fun loadData(b: Boolean = false) {
        context?.let {
            viewModel.loadVideo(
                it, arguments?.getString(
                    SEARCH_STRING, "" )?:"" , SharedPreferencesManager.getListingCount(), b
            )
        }
    }

    private fun initScrollListener() {
        // Removing the old listener first keeps repeated list updates from stacking several paging
        // listeners on the recycler.
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {

                super.onScrolled(recyclerView, dx, dy)
                val scrollListener = this
                viewModel.run {
                    videoSearchLiveData.value?.run {
                        // A token of zero or less means there are no further pages, so the
                        // listener detaches itself until the next non-empty update reinstalls it.
                        if (nextPageToken <= 0) {
                            recyclerView.removeOnScrollListener(scrollListener)
                            return
                        }
                        val layoutManager =
                            recyclerView.getLayoutManager()
                        var linearLayoutManager: LinearLayoutManager? = null
                        if (layoutManager is LinearLayoutManager) linearLayoutManager =
                            layoutManager
                        // Loads more only when no load is running, the layout manager is linear,
                        // and the last fully visible row is the final item. For example, with 20
                        // items, position 19 triggers a load and position 18 does not.
                        val loadMore =
                            !isLoading && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.size - 1
                        if (loadMore && nextPageToken > -1 ) {
                            loadData()
                        }
                    }
                }
            }
        }.also { pagingScrollListener = it })
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Looks up the tapped item by position; a null result means nothing is opened.
        val usefulNewsDataForViewAndEdit =
            viewModel.getAlbumModel(i)
        if (usefulNewsDataForViewAndEdit != null) {
            val usefulNewsDetailIntent = Intent(
                context,
                AlbumViewerActivity::class.java
            )
            usefulNewsDetailIntent.putExtra(
                "IS_SCREEN_FILE",
                false
            )
            // The item goes to the viewer as a Gson JSON string under "myjsons", together with
            // fixed flags that mark a search origin.
            val myjson: String = Gson().toJson( usefulNewsDataForViewAndEdit)
            usefulNewsDetailIntent.putExtra("myjsons", myjson)
            usefulNewsDetailIntent.putExtra(
                "toShowApproveReject",
                false
            )
            usefulNewsDetailIntent.putExtra("isApproved", true)
            usefulNewsDetailIntent.putExtra("position", 0)
            usefulNewsDetailIntent.putExtra(
                "comingFrom",
                "search"
            )
            usefulNewsDetailIntent.putExtra("author_people_id", "")
            context?.startActivity(usefulNewsDetailIntent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed size tells the recycler that adapter changes do not alter its own size, so it can
        // skip relayout of itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        // A maximum of zero for view type 0 keeps holders of that type out of the pool, so each
        // one is created anew instead of being reused.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        viewModel.run {
            // Tied to the view lifecycle, so updates stop when the view is destroyed. Every update
            // ends the refresh spinner, and only a non-empty list restarts paging.
            videoSearchLiveData.observe(viewLifecycleOwner) {
                if (!it.isEmpty()) {
                    initScrollListener()
                }
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
        }

        apply {
            arguments?.let {
                // Seeds the view model with the list passed at creation, or an empty list, and a
                // missing token reads as 0.
                viewModel.setList(
                    it.getParcelableArrayList(
                        SEARCH_LIST
                    )?:arrayListOf(), it.getInt(SEARCH_NEXT_PAGE_TOKEN)
                )
            }
            binding.run {
                activityMainSwipeRefreshLayout.setOnRefreshListener(object :
                    PullRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        when {
                            // With a connection, refresh reloads with the flag set. Without one,
                            // the error view is shown using the current list size and the spinner
                            // is stopped.
                            MyUtility.isConnected() -> {
                                loadData(true)
                            }
                            else -> {
                                setErrorUI(
                                    Throwable("ERROR_INTERNETCONNECTION"),
                                    viewModel.videoSearchList.size,
                                    rLayoutNodataAvailable,
                                    noresultstextview,
                                    noresultstextviewText
                                )
                                activityMainSwipeRefreshLayout.isEnabled = true
                                activityMainSwipeRefreshLayout.completeRefresh()
                            }
                        }
                    }

                    override fun onRefreshDistance(distance: Int, refreshDistance: Float) {
                    }
                })
                // Any scroll state change re-enables pull-to-refresh and clears a running refresh
                // indicator.
                recyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        activityMainSwipeRefreshLayout.isEnabled = true
                        activityMainSwipeRefreshLayout.completeRefresh()
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }

        }
        // Logs a screen view each time the view is created, under the event_menu_mustread name
        // constant.
        val firebaseAnalytics =
            FireBaseAnalytics.getInstance()
        firebaseAnalytics.setScreenView(
            FireBaseAnalytics.event_menu_mustread,
            activity,
            null
        )


    }
}
