/*
 * Shows the Must Read content list, loading its first page when the view is created and later
 * pages as the user scrolls to the end. MustReadViewModel holds the list LiveData, the paging
 * token and the loading flag; the fragment only decides when to call loadData. Pull-to-refresh
 * reloads the list. Read/unread bus events and dateListing results from EventStandardViewModel
 * patch single items in the adapter. The binding, both view models and the adapter must exist from
 * onCreateView before onViewCreated wires up observers and listeners.
 */
package com.oblalin.aurora.zeus.mustread.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingContentBinding
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.mustread.adapter.MustReadAdapter
import com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

class MustReadFragment : BaseFragment() {


    private lateinit var viewModel: MustReadViewModel
    /**
     * Holds only the read/unread bus subscription; it is cleared rather than disposed on
     * re-registration so that it can be reused, and disposed for good in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var binding: FragmentCommonListingContentBinding

    private lateinit var eventStandardViewModel: EventStandardViewModel
    private fun enableBack() {
        val activity = activity
        if (activity is Home_BaseActivity) {
            activity.setBackToolbar()
        }
    }
    /**
     * Kept so initScrollListener can remove the previous paging listener first; without that,
     * every list update would stack another listener, and one scroll could start several page
     * loads.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Runs on each non-empty list emission, which also restores paging after a refresh if an
     * earlier listener removed itself.
     */
    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentList = viewModel!!.allContentResultsMutableLiveData.value


                if (currentList == null) {
                    return
                } else {
                    // A token of zero or less means there is no further page, so the listener
                    // detaches itself and stops checking on later scrolls.
                    if (viewModel!!.nextPageToken <= 0) {

                        recyclerView.removeOnScrollListener(this)
                        return

                    }
                }

                val manager = recyclerView.layoutManager
                // Paging works only with a LinearLayoutManager; any other manager gives null here
                // and no more pages are loaded.
                val linearLayoutManager: LinearLayoutManager? = when (manager is LinearLayoutManager) {
                    true -> manager
                    else -> null
                }

                // Load the next page once the last item is fully visible
                if (!viewModel!!.isLoading && linearLayoutManager != null) {
                    // For example, with 20 items loaded, the next page is requested once position
                    // 19 is fully visible and no load is already running.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == currentList.size - 1 && viewModel!!.nextPageToken > -1) {
                        loadData()
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    /**
     * Listing size and people id are read from SharedPreferences on every call; nothing is
     * requested while the fragment has no context.
     */
    private fun loadData(isFirstLoad: Boolean = false, isRefresh: Boolean = false) {
        context?.let {
            viewModel.getMustReadData(isFirstLoad, it, isRefresh, SharedPreferencesManager.getListingCount().toString(),
                SharedPreferencesManager.getPeopleId())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment {
            val baseFragment = MustReadFragment()
            baseFragment.arguments = Bundle()
            return baseFragment
        }
    }

    /**
     * Clearing first means a second onViewCreated replaces the subscription instead of adding a
     * duplicate.
     */
    private fun registerContentReadUnreadBus() {
        compositeDisposable.clear()
        compositeDisposable.add(ContentReadUnreadEventBus.getBusInstance().toObservable().subscribe { readUnreadEvent ->

            binding!!.let { binding ->
                binding.mustReadAdapter?.let { adapter ->
                    val contentId = readUnreadEvent.id
                    // The whole list is redrawn only when the adapter reports a match for this id
                    // and read state.
                    if (adapter.containsContent(contentId, readUnreadEvent.isRead)) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


            val mustReadRepository = "mustReadRepository"
            val mustReadViewModelFactory = BaseViewModelFactory(mustReadRepository)
            viewModel = ViewModelProvider(this, mustReadViewModelFactory).get(MustReadViewModel::class.java)

            // Scoped to this fragment and given to the adapter; its dateListing results are
            // observed in onViewCreated.
            eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)

             binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_listing_content, container, false)
            binding!!.lifecycleOwner = this

            binding!!.mustReadViewModel = viewModel


            // Without a context no adapter is set, and the later null-safe adapter calls do
            // nothing.
            context?.let {

                binding.mustReadAdapter= MustReadAdapter(eventStandardViewModel,it)

            }
            FireBaseAnalytics.getInstance().listingEvent("mustreadlisting")

        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.mustReadAdapter?.onRefreshAdapter()
        activity?.title =   getString(R.string.navigation_must_reads)

        updateToolBarDetails()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
            // A maximum of zero for view type 0 keeps those item views out of the shared recycled
            // pool.
            binding!!.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)


        // Each result carries the row position it belongs to. Posting to the RecyclerView defers
        // the update until the current layout pass ends; the result is stored on that item and
        // only that row is rebound.
        eventStandardViewModel.dateListing.observe(viewLifecycleOwner) { res ->
            binding.let {
                it.recyclerView.post {
                    val currentList = viewModel.allContentResultsMutableLiveData.value
                    val latest = currentList?.get(res.position)
                    latest?.standardizedEvent=res
                    binding.mustReadAdapter?.notifyItemChanged(res.position)
                }


            }
        }

            // The observer registered next still gets the current list value, because LiveData
            // delivers its latest value on observe.
            loadData(isFirstLoad = true)

            viewModel.allContentResultsMutableLiveData.observe(viewLifecycleOwner,
                Observer<List<Latest?>> { latests ->

                    if (!latests.isEmpty()) {

                        initScrollListener()
                    }

                })

            binding!!.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Pull-to-refresh passes isRefresh so the view model can handle a reload
                    // differently from fetching the next page.
                    loadData(isRefresh = true)
                }

                override fun onRefreshDistance(distance: Int, ratio: Float) {
                }
            })

        // Any change in scroll state re-enables the pull layout and ends its refresh animation.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                    binding!!.activityMainSwipeRefreshLayout.isEnabled = true
                    binding!!.activityMainSwipeRefreshLayout.completeRefresh() //complete refresh
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })


        registerContentReadUnreadBus()
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_menu_mustread, activity, null)

        // Shows a back toolbar only when the host is Home_BaseActivity; other hosts are left
        // unchanged.
        enableBack()

    }


}
