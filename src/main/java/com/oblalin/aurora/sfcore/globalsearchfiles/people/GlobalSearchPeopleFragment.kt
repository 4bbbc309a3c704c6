/*
 * Shows people search results for a query passed in the fragment arguments, as a paged list with
 * pull-to-refresh. onCreateView builds the list, then registers observers, then reads the query
 * and starts the first fetch, then attaches the refresh and paging listeners. The view model holds
 * the query, the loading flag, the next page token and the result list, and the fragment redraws
 * the list from whatever its LiveData emits. Tapping a result with a valid id opens a detail
 * screen, shown as the user's own profile when that id matches the stored one.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.GlobalSearchPeopleFragmentBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.people.adapter.GlobalSearchPeopleListAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.viewModel.GlobalSearchPeopleViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

/**
 * Argument key written by newInstance and read back in setupForArguments.
 */
const val SEARCH_STRING = "search_string"
const val PEOPLE_LIST = "people_list"
const val R_CODE = "r_code"
const val NEXT_PAGE_TOKEN = "next_page_token"

class GlobalSearchPeopleFragment : BaseFragment(),
    IRecyclerViewClickListener<PeopleSearchResultItem> {

    private lateinit var mAdapter: GlobalSearchPeopleListAdapter
    private lateinit var mBinding: GlobalSearchPeopleFragmentBinding
    /**
     * Lazy, so the view model is only obtained on first use, which happens inside onCreateView.
     */
    private val mViewModel by lazy {
        viewModel(
            BaseViewModelFactory("global_search_people_repo"),
            GlobalSearchPeopleViewModel::class
        )
    }
    var searchString = ""
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Nullable because it is only assigned in initPagingScroll; the refresh handler therefore
     * calls it with safe calls.
     */
    private var scrollListener: EndlessScrollListener? = null

    companion object {
        fun newInstance(searchString: String) = GlobalSearchPeopleFragment().apply {
            arguments = Bundle().apply {
                putString(SEARCH_STRING, searchString)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.global_search_people_fragment, container, false)
        // This order matters: the adapter and layoutManager are lateinit, and the observers, the
        // initial load and the paging listener all use them, so they must be created first.
        setupRecylerView()
        setupObserverForData()
        setupForArguments()
        initPullToRefreshListener()
        initPagingScroll()
        return mBinding.root
    }

    private fun initPagingScroll() {
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Fetches the next page only when no request is running and a next page token
                // exists; an empty or invalid token means there are no more pages.
                if (!mViewModel.isLoading && mViewModel.nextPageToken.isValidString()) {
                    mAdapter.isLoading = true
                    try {
                        // Exceptions from starting the fetch are logged rather than thrown out of
                        // the scroll callback. For example, requireContext throws
                        // IllegalStateException once the fragment is detached.
                        loadData(false)
                    } catch (e: Exception) {
                        BugFenderUtil.logErrorModule(e)
                    }
                }
            }

            override fun hideKeyboard() {

            }
        }
        // The non-null assertion holds because scrollListener was assigned just above.
        mBinding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun initPullToRefreshListener() {
        mBinding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(distance: Int, dragPercent: Float) {

            }

            override fun onRefresh() {
                // There are three cases. Online and idle restarts paging and reloads from the top.
                // Online but already loading only stops the spinner. Offline stops the spinner,
                // clears the scroll listener's loading flag and shows the no-connection error,
                // which takes the current list size.
                if (MyUtility.isConnected() && !mViewModel.isLoading) {
                    // The paging state is reset before the reload, so endless scrolling starts
                    // over for the refreshed list.
                    scrollListener?.resetState()
                    mAdapter.isLoading = true
                    loadData(true)
                } else if (MyUtility.isConnected()) {
                    mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                } else {
                    mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                    mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                    scrollListener?.setisDataLoading(false)
                    setErrorUI(
                        Throwable("ERROR_INTERNETCONNECTION"),
                        mViewModel.peopleSearchList.size,
                        mBinding.rLayoutNodataAvailable,
                        mBinding.noresultstextview,
                        mBinding.noresultstextviewText
                    )
                }
            }

        })

    }

    private fun loadData(isFromPullToRefresh: Boolean = false) {
        mViewModel.fetchPeopleSearchListing(requireContext(), isFromPullToRefresh)
    }

    private fun setupForArguments() {
        try {
            // A missing search string is treated as an empty query. requireArguments throws
            // IllegalStateException when the fragment has no arguments; that exception is
            // swallowed, so no initial load happens.
            mViewModel.setData(requireArguments().getString(SEARCH_STRING) ?: "")
            loadData()
        } catch (e: IllegalStateException) {

        }
    }

    private fun setupObserverForData() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. Null
        // emissions are ignored. Each list replaces the adapter data and ends any refresh
        // animation.
        mViewModel.peopleSearchLiveData.observe(viewLifecycleOwner, { searchList ->
            searchList?.let {
                mAdapter.setData(it)
                mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                mBinding.activityMainSwipeRefreshLayout.completeRefresh()
            }

        })
        mViewModel.showDialog.observe(viewLifecycleOwner, { error ->
            context?.let {
                DialogUtil.getInstance().showNetworkFailError(it, error)
            }
        })
    }

    private fun setupRecylerView() {
        // The fragment passes itself as the click callback, so taps arrive in onItemClick.
        mAdapter = GlobalSearchPeopleListAdapter(mCallBack = this)
        mBinding.recyclerView.adapter = mAdapter
        layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
    }


    override fun <T> onItemClick(data: T) {
        // The clicked data must be a PeopleSearchListItem; any other type throws
        // ClassCastException.
        val item = data as PeopleSearchListItem
        // The id is compared with the stored people id, ignoring case; a match opens the self
        // profile without passing any ids.
        if (item.peopleId.equals(SharedPreferencesManager.getPeopleId(), true)) {
            //Own Profile
            startActivity(
                Intent(activity, DetailActivity_All::class.java).putExtra(
                    "contentType",
                    "SelfProfile"
                )
            )
        } else if (MyUtility.isValidString(item.peopleId)) {
            //OtherProfile
            startActivity(
                Intent(activity, DetailActivity_All::class.java)
                    .putExtra("peopleId", item.peopleId)
                    .putExtra("sfUserId", item.sfUserId)
                    .putExtra("contentType", "OtherProfile")
            )
        }
    }

}
