/*
 * Shows global file search results in a list and loads more as the user scrolls to the end or
 * pulls to refresh. A caller builds it with newInstance, which packs the search type, query, next
 * page token and first items into arguments, and onCreateView hands them to the view model. Every
 * load goes through the view model's fetchGlobalFileSearchListing, and results return through
 * fileSearchLiveData, which either fills the adapter or sets the no-data flag. The view model's
 * isLoading flag gates both paging and refresh, and paging also needs a valid nextPageToken.
 * Tapping a row opens a detail screen for that file.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfGlobalSearchFilesCommonFragmentBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.files.adapter.GlobalSearchFileCommonAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchFilesCommonViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

/**
 * Argument keys shared by newInstance, which writes them, and setupArgument, which reads them
 * back.
 */
const val LIST_ITEMS = "list"
const val NEXT_PAGE_TOKEN = "next_page_token"
const val SEARCH_STRING = "search_string"
const val SEARCH_TYPE = "searchType"

class GlobalSearchFilesCommonFragment : BaseFragment(), IRecyclerViewClickListener<FileListItem> {
    /**
     * Created lazily on first use, so the factory runs the first time any callback or setup step
     * touches the view model.
     */
    private val mViewModel: GlobalSearchFilesCommonViewModel by lazy { //Using viewModel extension
        viewModel(BaseViewModelFactory("global_file_view_model"), GlobalSearchFilesCommonViewModel::class)
    }
    private lateinit var mBinding: SfGlobalSearchFilesCommonFragmentBinding
    private lateinit var mAdapter: GlobalSearchFileCommonAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until initPagingScroll runs, which is why the refresh paths call it with safe
     * calls.
     */
    private var scrollListener: EndlessScrollListener? = null

    companion object {
        /**
         * The only way shown here to fill the arguments that setupArgument needs; without them
         * requireArguments throws.
         */
        fun newInstance(searchType: String, searchString: String, nextPageToken: String, items: ArrayList<FileListItem>): GlobalSearchFilesCommonFragment {
            return GlobalSearchFilesCommonFragment().apply {
                val bundle = Bundle()
                bundle.apply {
                    putParcelableArrayList(LIST_ITEMS, items)
                    putString(SEARCH_TYPE, searchType)
                    putString(SEARCH_STRING, searchString)
                    putString(NEXT_PAGE_TOKEN, nextPageToken)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Needs layoutManager and mAdapter to exist already, so it must run after setupRecyclerView.
     */
    private fun initPagingScroll() {
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Skips the request while a load is running or when no further page token exists,
                // so repeated scroll events near the end start at most one fetch at a time.
                if (!mViewModel.isLoading && mViewModel.nextPageToken.isValidString()) {
                    mAdapter.isLoading = true
                    // Paging passes false for retainItems, whereas pull-to-refresh passes true.
                    loadData(false)
                }
            }

            // Left empty, so scrolling never closes the keyboard here.
            override fun hideKeyboard() {}
        }
        scrollListener?.let {
            mBinding.recyclerView.addOnScrollListener(it)
        }
    }

    /*
    Pull to refresh listener checking whether it is a valid network conn. and showing appropriate messages
    If refreshing is undergoing then no refresh is initiated.
     */
    private fun initPullToRefreshListener() {
        mBinding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                //if internet connected
                val internet_connected: Boolean = MyUtility.isConnected()
                if (internet_connected) {
                    //no refresh is running.
                    if (!mViewModel.isLoading) {
                        // Resets the paging listener first so scrolling can trigger load-more
                        // again after the refreshed data arrives.
                        scrollListener?.resetState()
                        mAdapter.isLoading = true
                        loadData(true)
                    } else {
                        // A load is already running, so the gesture is ended at once without a
                        // second request.
                        mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                        mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                        scrollListener?.setisDataLoading(false)
                    }
                } else {
                    mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                    mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                    scrollListener?.setisDataLoading(false)
                    // The index passed is the last item's position, which is -1 when the list is
                    // empty.
                    setErrorUI(Throwable("ERROR_INTERNETCONNECTION"), mViewModel.fileSearchList.size - 1, mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
                }
            }

            override fun onRefreshDistance(refreshDistance: Int, maxRefreshDistance: Float) {

            }
        })
    }

    /**
     * Search type and query come from the view model, which received them in setupArgument, so
     * both paging and refresh repeat the original search.
     */
    private fun loadData(retainItems: Boolean = false) {
        mViewModel.fetchGlobalFileSearchListing(retainItems, mViewModel.searchType, mViewModel.searchString)
    }

    private fun setObserverForResponse() {
        mViewModel.fileSearchLiveData.observe(viewLifecycleOwner, {
            // On a null or empty result only the no-data flag changes and the adapter is not given
            // new data.
            if (it.isNullOrEmpty()) {
                mBinding.isNoData = true
            } else {
                mBinding.isNoData = false
                // Copies into a list of nullable items to match what setData accepts.
                mAdapter.setData(ArrayList<FileListItem?>(it))
            }
            // Ends the refresh spinner in both cases, which also covers refreshes started by the
            // pull gesture.
            mBinding.activityMainSwipeRefreshLayout.completeRefresh()
        })

        mViewModel.showDialog.observe(viewLifecycleOwner, {
            // The dialog is shown only while the fragment is attached to a context, and it
            // receives the emitted value.
            context?.let { context ->
                DialogUtil.getInstance()?.showNetworkFailError(context, it)
            }
        })
    }

    private fun setupArgument() {
        val arguments = requireArguments()
        // Missing keys fall back to empty strings and a missing list to an empty one, so the view
        // model never receives null.
        val searchType = arguments.getString(SEARCH_TYPE, "")
        val searchString = arguments.getString(SEARCH_STRING, "")
        val nextPageToken = arguments.getString(NEXT_PAGE_TOKEN, "")
        val lists = arguments.getParcelableArrayList<FileListItem>(LIST_ITEMS)
                ?: ArrayList<FileListItem>()
        mViewModel.setData(searchType, searchString, nextPageToken, lists)
    }

    private fun setupRecyclerView() {
        // When no activity is attached, the adapter and layout manager stay uninitialised.
        if (activity != null) {
            mAdapter = GlobalSearchFileCommonAdapter(this)
            layoutManager = LinearLayoutManager(activity)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.adapter = mAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sf_global_search_files_common_fragment, container, false)
        // Observers are registered first, then the list and view model are set up, and the
        // listeners that depend on them come last.
        setObserverForResponse()
        setupRecyclerView()
        setupArgument()
        initPullToRefreshListener()
        initPagingScroll()
        return mBinding.root
    }

    override fun <T> onItemClick(item: T) {
        // Throws ClassCastException if the clicked item is not a FileListItem.
        val fileDoc = item as FileListItem
        activity?.let {
            startActivity(Intent(it, DetailActivity_All::class.java)
                    .putExtra("contentType", "FileDetail")
                    .putExtra("context", fileDoc.type)
                    .putExtra("rootDirectory", fileDoc.rootDirectory)
                    .putExtra("fileid", fileDoc.id)
                    .putExtra("fileSize", fileDoc.fileSizeInText)
                    .putExtra("context", fileDoc.context)
                    .putExtra("location", ""))
        }
    }

}
