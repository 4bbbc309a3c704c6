/*
 * Hosts a paged, pull-to-refresh list of links and opens a tapped link. onCreate copies the search
 * text from the arguments into LinksViewModel. onViewCreated then wires the RecyclerView, scroll
 * paging, refresh and observers before the first fetchData, and the links LiveData feeds
 * LinksAdapter.setData. Paging asks for more only while the view model is not loading and nextPage
 * is positive, and a refresh sets nextPage to -1 and fetches with refresh set. Taps reach
 * handleLink, which fixes the URL prefix, passes the URL to LinksUtility and logs an analytics
 * event.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfLinksFragmentBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.LinksUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class LinksFragment : BaseFragment() {

    private val viewModel: LinksViewModel by lazy {
        viewModel(BaseViewModelFactory("links_view_model"), LinksViewModel::class)
    }
    private var _binding: SfLinksFragmentBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears _binding; reading it outside that span
     * throws.
     */
    private val binding: SfLinksFragmentBinding get() = _binding!!
    private var adapter: LinksAdapter? = null
    private var linkHandler: LinksUtility? = null

    companion object{
        /**
         * The search text travels under the "data" key, which onCreate reads back.
         */
        fun newInstance(searchText: String): LinksFragment {

            val fragment = LinksFragment()
            val args = Bundle()
            args.putString("data", searchText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing string becomes an empty search text rather than null.
            viewModel.searchText = arguments?.getString("data") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SfLinksFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The link handler and views are set up before fetchData, so the first result reaches
        // observers that are already registered.
        initLinkHandler()
        fetchData()
    }

    private fun handleLink(item: TopData) {
        val url = MyUtility.fixURLPrefix(item.url)
        // A null or blank URL is dropped silently, and no analytics event is logged for it.
        if (url.isNullOrBlank()) {
            return
        }
        try {
            // Without a context the link is not opened, yet the analytics event below still fires.
            context?.let {
                linkHandler?.evaluateJavaScript(url, it)
            }
            FireBaseAnalytics.getInstance().setEventLaunchPad(
                "link",
                item.title
            )
        } catch (e: Exception) {
            // Any exception from opening the link or logging the event shows a generic dialog
            // instead of propagating.
            DialogUtil.getInstance().somethingWentWrongDialog(activity, getString(R.string.link_unable_to_open))
        }
    }

    private fun initLinkHandler(){
        linkHandler = LinksUtility()
    }

    private fun initViews() {
        initRecyclerView()
        initRefreshListener()
        addObservers()
    }

    private fun initRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager

        adapter = LinksAdapter(object : IRecyclerViewClickListener<TopData> {
            override fun <T> onItemClick(data: T) {
                handleLink(data as TopData)
            }
        })
        binding.recyclerView.adapter = adapter

        initPagingScroll(linearLayoutManager)
    }

    private fun initPagingScroll(layoutManager: LinearLayoutManager) {
        val scrollListener: EndlessScrollListener =
                object : EndlessScrollListener(layoutManager) {

                    override fun onLoadMore() {
                        // Triggered only when new data needs to be appended to the list
                        if (viewModel.loading.value == false && viewModel.nextPage> 0) {
                            viewModel.loading.value = true
                            // Setting the adapter flag lets the loader row show its spinner when
                            // it is next bound.
                            adapter?.isLoading = true
                            fetchData()
                        }
                    }

                    override fun hideKeyboard() {

                    }
                }
        // Adds the scroll listener to RecyclerView
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun initRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh already in progress ignores further pulls.
                if (viewModel.isPullToRefresh.value == true) return
                viewModel.isPullToRefresh.value = true
                // Besides being passed to the view model, -1 keeps onLoadMore from firing until a
                // fetch sets nextPage positive again.
                viewModel.nextPage = -1
                fetchData(true)
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {

            }
        })
    }

    fun fetchData(refresh: Boolean = false) {
        viewModel.fetchLinks(refresh)
    }

    fun addObservers(){
        // Null emissions are skipped, so the list keeps its current rows.
        viewModel.links.observe(viewLifecycleOwner){
            if (it != null) {
                adapter?.setData(it)
            }
        }

        viewModel.showDialog.observe(viewLifecycleOwner) {
            // The dialog is shown only while the fragment has a context, with the emitted value
            // passed straight to showNetworkFailError.
            context?.let { it1 -> DialogUtil.getInstance().showNetworkFailError(it1, it) }
        }
    }
}
