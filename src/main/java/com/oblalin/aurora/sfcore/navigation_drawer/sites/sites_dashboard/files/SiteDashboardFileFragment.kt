/*
 * Shows a paged, pull-to-refresh list of a site's file entries and, on a tap, opens either a
 * folder screen or a file detail screen. The view model does the fetching and holds the list, the
 * isLoading flag and the next-page token, while the fragment only starts loads and reacts to
 * results. When the view is created, the adapter is set up, the first page is requested, observers
 * are attached and the refresh listener is installed. After each non-empty response a paging
 * scroll listener is attached again, and it asks for the next page once the last item is fully
 * visible.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteDashboardFileBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class SiteDashboardFileFragment : BaseFragment(), IRecyclerViewClickListener<ListOfItems> {

    private lateinit var mBinding: SfFragmentSiteDashboardFileBinding

    /**
     * Keeps the current paging listener so initScrollListener can remove it before adding a new
     * one; without this, every response would stack another listener and fire duplicate page
     * loads.
     */
    private var mPagingScrollListener: RecyclerView.OnScrollListener? = null

    private val mViewModel : SiteDashboardFileViewModel by lazy {
        viewModel(BaseViewModelFactory("siteDashboardFileRepository"),SiteDashboardFileViewModel::class)
    }

    private fun initPullToRefreshListener(){

        mBinding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                loadData(isRefresh = true)
            }

            override fun onRefreshDistance(offset: Int, distance: Float) {

            }

        })
    }
    //On scroll listener
    private fun initScrollListener() {
        mPagingScrollListener?.let { mBinding.recyclerView.removeOnScrollListener(it) }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A token of zero or less means there is no further page, so the listener removes
                // itself; it is added again only after the next non-empty response.
                if(mViewModel.nextPageToken <= 0){
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                // Loads the next page only when no request is running and the last position is
                // fully visible, e.g. position 19 for a 20-item list; if the layout manager is not
                // a LinearLayoutManager, the comparison is false and nothing loads.
                if (!mViewModel.isLoading && manager?.findLastCompletelyVisibleItemPosition() == mViewModel.listOfFileDirectories.size - 1 && mViewModel.nextPageToken > -1) {
                    loadData()
                }
            }
        }.also { mPagingScrollListener = it })
    }

    private fun loadData(isFirstPage: Boolean = false, isRefresh:Boolean = false){
        // Nothing happens once the fragment has no context.
        context?.let {
            // The isLoading check stops scroll events and pull-to-refresh from starting a second
            // request while one is still running.
            if(MyUtility.isConnected() && !mViewModel.isLoading)
            {
                val siteid = SiteDashboardBaseFragment.siteid_atDashboard
                mViewModel.getSiteFileDirectories(isFirstPage, isRefresh, siteid)
            }
            else if(isRefresh && !MyUtility.isConnected()){
                mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                setErrorUI(Throwable("ERROR_INTERNETCONNECTION"), mViewModel.listOfFileDirectories.size,mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
            }
        }

    }

    private fun setObserverForResponse(){
        mViewModel.siteFileDirectoriesResponse.observe(viewLifecycleOwner){
            if (it.isNotEmpty()) {
                initScrollListener()
            }
            // Runs for empty results too, so a refresh always finishes.
            mBinding.activityMainSwipeRefreshLayout.completeRefresh()
        }
        this.mViewModel.showDialog.observe(viewLifecycleOwner) { throwable ->
            context?.let { DialogUtil.getInstance().showNetworkFailError(it, throwable) }
        }
    }

    private fun setupRecyclerView() {
        if(activity != null ) {
            mBinding.siteFilesAdapter = SiteFilesAdapter(this)
            mBinding.recyclerView.setHasFixedSize(true)
            mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            // A pool size of zero for view type 0 keeps no views of that type for reuse, so each
            // is inflated fresh.
            mBinding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any change in scroll state turns the refresh layout back on and ends a running
                // refresh animation.
                mBinding.activityMainSwipeRefreshLayout.setEnabled(true)
                mBinding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.sf_fragment_site_dashboard_file ,container, false)
        // Ties bound LiveData to the view's lifecycle, so updates stop once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.siteDashboardFileViewModel = mViewModel
        return mBinding.root
    }

    override fun <T> onItemClick(o: T) {
        val item = o as ListOfItems
        // A case-insensitive match on the type picks the folder screen, which gets the dashboard's
        // site id and the item id; every other type goes to the file detail screen.
        if(item.type.equals("System Folder",true)){
            activity?.startActivity(Intent(activity, FolderActivity::class.java).putExtra("comeFrom", "siteFile").putExtra("title",item.title).putExtra("tabType","ALL").putExtra("fileType",item.provider).putExtra("itemType",item.type).putExtra("siteId",SiteDashboardBaseFragment.siteid_atDashboard).putExtra("id",item.id))

        }
        else {
            activity?.let {
                startActivity(
                    Intent(it, DetailActivity_All::class.java).putExtra(
                        "contentType",
                        "FileDetail"
                    ).putExtra("context", item.type).putExtra("rootDirectory", "")
                        .putExtra("fileid", item.id)
                        .putExtra("fileSize", item.fileSizeInText)
                        .putExtra("context", item.context).putExtra("location", item.location)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The first page is requested before the observers are attached; LiveData still hands its
        // latest value to an observer that is added later.
        loadData(isFirstPage = true)
        setObserverForResponse()
        initPullToRefreshListener()
    }
}
