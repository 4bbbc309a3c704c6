package com.oblalin.aurora.sfcore.mustread.view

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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingContentBinding
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.mustread.adapter.MustReadAdapter
import com.oblalin.aurora.sfcore.mustread.viewmodel.MustReadViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class MustReadFragment : BaseFragment() {

    private lateinit var binding: SfFragmentCommonListingContentBinding
    private lateinit var eventStandardViewModel : EventStandardViewModel
    private lateinit var viewModel: MustReadViewModel
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {

        @JvmStatic
        fun newInstance(): BaseFragment {
            return MustReadFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private fun enableBack() {
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).setBackToolbar()
        }
    }

    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    private fun initScrollListener() {
        pagingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        pagingScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentPageList = viewModel.allContentResultsMutableLiveData.value
                if (currentPageList != null) {
                    if (!MyUtility.isValidString(viewModel.nextPageToken)) {
                        recyclerView.removeOnScrollListener(this)
                        return
                    }
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // Load the next page once the last item is fully visible
                    if (!viewModel.isLoading && (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == currentPageList.size - 1)) {
                        if (MyUtility.isValidString(viewModel.nextPageToken)) {
                            loadData()
                        }
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(pagingScrollListener!!)
    }

    private fun loadData(refresh: Boolean = false, showProgress: Boolean = false) {
        context?.let { viewModel.getMustReadData(refresh, it,showProgress , SharedPreferencesManager.getListingCount(), SharedPreferencesManager.getPeopleId()) }
    }


    private fun registerContentReadUnreadBus() {
        compositeDisposable.clear()
        compositeDisposable.add(
            ContentReadUnreadEventBus.getBusInstance()
                .toObservable()
                .subscribe { event ->
                    if (binding.mustReadAdapter?.containsContent(
                            event.id,
                            event.isRead
                        ) == true
                    ) {
                        binding.mustReadAdapter?.notifyDataSetChanged()
                    }
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val modelFactory = BaseViewModelFactory("mustReadRepository")
        viewModel = ViewModelProvider(this, modelFactory).get(MustReadViewModel::class.java)
        eventStandardViewModel =ViewModelProvider(this).get(EventStandardViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing_content, container,false)
        binding.lifecycleOwner = this
        binding.mustReadViewModel = viewModel
        context?.let { binding.mustReadAdapter = MustReadAdapter(eventStandardViewModel,it) }

        FireBaseAnalytics.getInstance().listingEvent("mustreadlisting")

        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mustReadAdapter?.onRefreshAdapter()
        if (activity is Home_BaseActivity) {
            updateToolBarDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        eventStandardViewModel.dateListing.observe(viewLifecycleOwner, {
            binding.recyclerView.post(Runnable {
                val currentList: MutableList<Latest?>? =viewModel.allContentResultsMutableLiveData.value
                val latest=  currentList?.get(it.position)
                latest?.standardizedEvent = it
                binding.mustReadAdapter?.notifyItemChanged(it.position)
            })
        })
        loadData(refresh = true,showProgress = false)

        viewModel.allContentResultsMutableLiveData.observe(
            viewLifecycleOwner,
            Observer<MutableList<Latest?>> { list ->
                if (list.isNotEmpty()) {
                    initScrollListener()
                }
            }
        )
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(refresh = false,showProgress = true)
            }

            override fun onRefreshDistance(distance: Int, percent: Float) {
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.activityMainSwipeRefreshLayout.setEnabled(true)
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        registerContentReadUnreadBus()
        FireBaseAnalytics.getInstance().setScreenView(FireBaseAnalytics.event_menu_mustread, activity, null)
        enableBack()
    }
}
