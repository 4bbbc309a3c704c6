/*
 * Shows a paged list of search results that the caller passes in, reloads it on pull-to-refresh
 * and fetches more pages as the user scrolls down. onCreate reads the starting list, next-page
 * token and search string from the arguments. onCreateView seeds the view model with the list and
 * token, builds the RecyclerView, then wires up refresh, scroll paging and the LiveData observer.
 * Refresh and paging both go through loadData. Each emission from the observer replaces the lists
 * and token and redraws the screen. The shared isLoading flag keeps a refresh and a page load from
 * running at once.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentSearchBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.adapter.ConfluenceFileListingAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.viewModel.GlobalSearchConfluenceFileViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import java.util.ArrayList

class GlobalSearchConfluenceFilesFragment : BaseFragment() {
    lateinit var activityContext: Context
    lateinit var mRefreshLayout: PullRefreshLayout
    private var scrollListener: EndlessScrollListener? = null
    private lateinit var mBinding: SfFragmentSearchBinding
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set true when a refresh or page load starts. It is cleared by the observer, or at once when
     * a refresh runs while offline.
     */
    var isLoading = false
    lateinit var mAdapter: ConfluenceFileListingAdapter
    private var fromStart: Boolean = false
    var rCode:Int= 0
    /**
     * This is the list the adapter is built with. After the first observer emission it and
     * fileList point to the same list object.
     */
    var confluenceFilesList: ArrayList<ListOfConfluenceItem> = ArrayList()
    /**
     * An empty token means there are no more pages, so onLoadMore does nothing.
     */
    var confluenceFileNextPageToken: String = ""
    var searchString: String = ""
    private val confluenceFileListingViewModel: GlobalSearchConfluenceFileViewModel by lazy {
        viewModel(BaseViewModelFactory("confluenceFileListing"),
                GlobalSearchConfluenceFileViewModel::class)
    }

    /**
     * This is what notifyAdapter hands to the adapter through setFileList.
     */
    var fileList: ArrayList<ListOfConfluenceItem> = arrayListOf()



    /**
     * Hides the list and the refresh icon, and shows the no-data layout with the no-items text.
     */
    private fun handleEmptyList() {
        mBinding.noresultstextview.text = resources.getString(R.string.common_no_list_item)
        mBinding.imageViewRefresh.visibility = View.GONE
        mBinding.noresultstextviewText.visibility = View.GONE
        mBinding.recyclerView.visibility = View.GONE
        mBinding.rLayoutNodataAvailable.visibility = View.VISIBLE
    }

    private fun initPagingScroll() {
        val mOnScrollChangedListener = object : EndlessScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // For example, if the token is "" or a load is already running, scrolling to the
                // end triggers nothing.
                if (!isLoading && confluenceFileNextPageToken.isNotEmpty()) {
                    isLoading = true
                    mAdapter.setIsLoadingData(isLoading)
                    // Any exception from notifying the adapter or starting the load is logged
                    // through BugFenderUtil rather than thrown.
                    try {
                        mAdapter.notifyItemInserted(fileList.size - 1)
                        loadData()
                    } catch (ex: Exception) {
                        BugFenderUtil.logErrorModule(ex)
                    }
                    fromStart = false
                }
            }

            override fun hideKeyboard() {

            }
        }
        scrollListener = mOnScrollChangedListener
        // The listener is kept in a field so a pull-to-refresh can reset its paging state.
        mBinding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun initPullToRefreshView() {
        mRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // There are three cases: online and idle reloads from the start, online but busy
                // only stops the spinner, and offline shows the connection error.
                if (MyUtility.isConnected() && !isLoading) {
                    // Resets the scroll listener so paging starts over from the first page.
                    scrollListener?.resetState()
                    isLoading = true
                    // Once the observer has run, this list is the same object as
                    // confluenceFilesList, so this empties both.
                    fileList.clear()
                    mAdapter.setIsLoadingData(isLoading)
                    fromStart = true
                    // Passes isRefresh = true to the view model so the fetch starts again rather
                    // than going on from the token.
                    loadData(true)
                } else if (isLoading && MyUtility.isConnected()) {
                    // A page load is already running; stop the spinner and let it finish.
                    mRefreshLayout.completeRefresh()
                } else {
                    mRefreshLayout.isEnabled = true
                    mRefreshLayout.completeRefresh()
                    isLoading = false
                    scrollListener?.setisDataLoading(false)
                    setErrorUI(Throwable("ERROR_INTERNETCONNECTION"),
                            confluenceFilesList.size,
                            mBinding.rLayoutNodataAvailable,
                            mBinding.noresultstextview,
                            mBinding.noresultstextviewText)

                }
            }

            override fun onRefreshDistance(distance: Int, percent: Float) {
            }

        })
    }

    private fun initRecyclerView() {
        mAdapter = ConfluenceFileListingAdapter(confluenceFilesList, mBinding.recyclerView)
        mBinding.recyclerView.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(simpplr.getInstance())
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.adapter = mAdapter
    }
    /**
     * Asks the view model for up to 16 results for searchString. The results arrive later through
     * confluenceSearchLiveData, not as a return value.
     */
    private fun loadData(isRefresh :Boolean = false) {
        confluenceFileListingViewModel.fetchConfluenceSearchfileListing(requireContext(), searchString, 16, isRefresh)
    }
    /**
     * Shows the list if it has items. Otherwise it falls back to the empty-state layout.
     */
    private fun notifyAdapter() {
        if (fileList.size > 0) {
            mBinding.noresultstextviewText.visibility = View.GONE
            mBinding.rLayoutNodataAvailable.visibility = View.GONE
            mAdapter.setFileList(fileList)
            mAdapter.notifyDataSetChanged()
        } else {
            handleEmptyList()
        }
    }

   private fun registerConfluenceFilesObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // clears isLoading, stops the refresh spinner and redraws.
        confluenceFileListingViewModel.confluenceSearchLiveData.observe(viewLifecycleOwner, Observer { list ->
            confluenceFilesList = list
            fileList = list
            // The token is read from the view model after each emission, so paging goes on from
            // the latest response.
            confluenceFileNextPageToken = confluenceFileListingViewModel.nextPageToken
            isLoading = false
            mAdapter.setIsLoadingData(isLoading)
            mRefreshLayout.isEnabled = true
            mRefreshLayout.completeRefresh()
            notifyAdapter()
            fromStart = false
        })
    }
    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle): GlobalSearchConfluenceFilesFragment {
            return GlobalSearchConfluenceFilesFragment().apply {
                arguments = Bundle().apply {
                    putBundle(BUNDLE,bundle)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = requireActivity()
        // Missing keys fall back to an empty list, 0 and "". If the inner bundle is absent, the
        // field defaults stay in place.
        requireArguments().getBundle(BUNDLE)?.let {
            confluenceFilesList = it.getParcelableArrayList(CONFLUENCE_ITEM_LIST) ?: arrayListOf()
            rCode = it.getInt(R_CODE)
            confluenceFileNextPageToken = it.getString(NEXTPAGETOKEN) ?: ""
            searchString = it.getString(SEARCH_STRING) ?: ""
        }
    }
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.sf_fragment_search, container, false)
        mRefreshLayout = mBinding.activityMainSwipeRefreshLayout
        // This must run before any load and before the observer is registered, so the view model
        // starts from the list and token passed in.
        confluenceFileListingViewModel.setData(confluenceFileNextPageToken,confluenceFilesList)
        initRecyclerView()
        // With no starting results, the generic error UI is shown in place of the list.
        if (confluenceFilesList.isEmpty()) {
            setErrorUI(Throwable("Genric"),
                    confluenceFilesList.size,
                    mBinding.rLayoutNodataAvailable,
                    mBinding.noresultstextview,
                    mBinding.noresultstextviewText)

        } else {
            mBinding.rLayoutNodataAvailable.gone()
        }
        initPullToRefreshView()
        initPagingScroll()
        // Registered last because the callback uses mAdapter and mRefreshLayout, which are set
        // above.
        registerConfluenceFilesObserver()
        return mBinding.root
    }

}
