/*
 * Shows a scrolling list of home or site content from HomeViewModel, whose contentList the
 * HomeAdapter reads directly. onCreateView builds the binding and the view models, and
 * onViewCreated then subscribes to app-wide event buses, reads the siteId argument, attaches the
 * adapter, starts the first load and observes view-model LiveData. Further loads start when the
 * last item becomes fully visible, and pull-to-refresh or refeshScreen ask for a refresh. All of
 * these go through loadMore, which first honours a flag set by setPullToRefresh. Event-bus
 * handlers change Latest entries in the shared list in place and then notify the adapter, and
 * onDestroyView clears every subscription.
 */
package com.oblalin.aurora.zeus.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.ShareCampaignByCarousalEvent
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.ContentSeenEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignShareCarosual
import com.oblalin.aurora.zeus.bus.eventbus.socialcampaign.SocialCampaignShared
import com.oblalin.aurora.zeus.databinding.FragmentDashboardLatestBinding
import com.oblalin.aurora.zeus.home.adapter.HomeAdapter
import com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

class HomeFragment : BaseFragment(), NavigationOnClick {

    private lateinit var contentAdapter: HomeAdapter
    private lateinit var viewModel: HomeViewModel
    private lateinit var binding: FragmentDashboardLatestBinding
    /**
     * Nullable and handed to HomeAdapter as it stands. It is set in onCreateView.
     */
    private var siteFollowMemberViewmodel: SiteFollowMemberViewmodel? = null
    var dialogUtil: DialogUtil? = null
    /**
     * Request code for launching ShareCampaignActivity. onActivityResult checks for the same
     * value.
     */
    private var shareCampaign = 2231
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Empty until onViewCreated reads the "siteId" argument. The event-bus handlers compare
     * incoming ids against it.
     */
    private var siteId: String = ""
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun initScrollListener() {

        // homeLiveData calls this on every emission. Removing the old listener first stops
        // duplicate listeners from firing several loads for one scroll.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener detaches itself once the count is -1. It is attached again only
                // when a later emission has a count above -1.
                if (viewModel.homeLoadMoreCount == -1) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager
                // A safe cast. With any other layout manager this is null and no load is
                // triggered.
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                if (!viewModel.isLoading) {
                    // Example: with 20 items, a load starts when position 19 is fully visible.
                    // With an empty list both sides are -1 (RecyclerView.NO_POSITION), so a scroll
                    // also starts a load.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == viewModel.contentList.size - 1) {
                        //bottom of list!
                        loadMore(isLoadMore = true)
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }


    private fun loadMore(
        isLoadMore: Boolean = false,
        isRefresh: Boolean = false,
        isInitial: Boolean = false
    ) {

        // Without a context (the fragment is detached) nothing is fetched.
        context?.let {
            if (!isRefresh) {
                // A flag left by setPullToRefresh takes precedence. The argument positions match
                // the call below, so a load-more or initial request becomes a refresh. The flag is
                // cleared so this happens only once.
                if (viewModel.isPullToRefreshRequire) {
                    viewModel.fetchHomeListingValueFromRepository(
                        siteId,
                        it,
                        false,
                        true,
                        false
                    )
                    viewModel.isPullToRefreshRequire = false
                    return
                }
            }
            viewModel.fetchHomeListingValueFromRepository(
                siteId,
                it,
                isLoadMore,
                isRefresh,
                isInitial
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful result for the share request code is passed on. The view model
        // receives the returned intent, which may be null.
        if (requestCode == shareCampaign && resultCode == Activity.RESULT_OK) {
            viewModel.activityResultCampaign(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_latest, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        // Both view models are scoped to this fragment and built by BaseViewModelFactory with
        // different string arguments. viewModel must exist before it is bound below and used in
        // onViewCreated.
        siteFollowMemberViewmodel = ViewModelProvider(
            this,
            BaseViewModelFactory("siteMembershipRepository")
        )[SiteFollowMemberViewmodel::class.java]
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("homeRepository")
        )[HomeViewModel::class.java]
        binding.setDashboardLatest(viewModel)
        return binding.root

    }

    override fun onDestroyView() {
        // clear() disposes the bus subscriptions but leaves the container usable. This lets the
        // next onViewCreated add fresh ones.
        compositeDisposable.clear()
        super.onDestroyView()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Updates the toolbar whenever the fragment is shown again after being hidden.
        if (!hidden) {
            updateToolBarDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscriptions are made per view, matching the clear in onDestroyView.
        registerEventBus()
        dialogUtil = DialogUtil()

        // A missing or non-String argument gives an empty siteId.
        siteId = arguments?.get("siteId") as? String ?: ""
        if (MyUtility.isValidString(siteId))
            FireBaseAnalytics.getInstance()
                .listingEvent(if (MyUtility.isValidString(siteId)) "sitelisting" else "homelisting")
        context?.let {
            // The adapter is given the view model's own contentList, so changes made to that list
            // show up after a notify call.
            contentAdapter =
                HomeAdapter(siteFollowMemberViewmodel, siteId, viewModel.contentList, it, this)
        }

        // Cached offline data is used only when no valid siteId is given. The observer is
        // registered before getOffline so its result is received.
        if (!MyUtility.isValidString(siteId)) {
            viewModel.offlinedataHome.observe(viewLifecycleOwner) { homeDataList ->
                homeDataList?.let {
                    context?.let { contex ->
                        viewModel.showOffline(homeDataList, contex)
                    }
                }
            }

            viewModel.getOffline()
        }


        binding.recyclerView.adapter = contentAdapter
        // The adapter is attached before the first load so the first data emission can be drawn.
        loadMore(isInitial = true)


        viewModel.homeLiveData.observe(viewLifecycleOwner) {
            // Re-attaches the load-more listener only while the count is above -1. The whole list
            // is redrawn because any number of items may have changed.
            if (viewModel.homeLoadMoreCount > -1) {
                initScrollListener()
            }
            contentAdapter.notifyDataSetChanged()
            // Clears the pull-to-refresh state once new data has arrived.
            viewModel.isPullToRefresh().value = false

        }

        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner) {
            // true stops the shimmer animation and false starts it.
            if (it) {
                binding.includeSkeleton.skeletonLayout.hideShimmer()
            } else {
                binding.includeSkeleton.skeletonLayout.showShimmer(true)
            }
        }


        viewModel.campaignShared.observe(viewLifecycleOwner) { status ->

            when (status) {

                // Status 1 shows the message dialog with the true flag. Status 2 refreshes item 0
                // and shows it with the false flag. Status 3 refreshes item 0 only. Other values
                // are ignored.
                1 -> {
                    dialogUtil?.sucessErrorDialog(
                        activity, true, R.string.social_camapign_shared_message
                    )

                }
                2 -> {
                    contentAdapter.notifyItemChanged(0)
                    dialogUtil?.sucessErrorDialog(
                        activity, false, R.string.social_camapign_shared_message
                    )
                }

                3 -> contentAdapter.notifyItemChanged(0)

            }
        }

        //region Pull to Refresh
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh is ignored while a request is already in progress.
                if (!viewModel.isLoading)
                    loadMore(isRefresh = true)
            }

            override fun onRefreshDistance(maxDragDistance: Int, distance: Float) {}
        })

        //endregion
    }

    //region PullToRefresh
    override fun refeshScreen() {
        // Scrolls to the top and then asks for a refresh, skipping the isLoading check used by
        // pull-to-refresh.
        binding.recyclerView.smoothScrollToPosition(0)
        loadMore(isRefresh = true)
    }
    //endregion

    override fun navigateToShareSocialCamapaign(campaignId: String) {
    }

    @SuppressLint("CheckResult")
    private fun registerEventBus() {
        // Every subscription goes into compositeDisposable so onDestroyView can end them together.
        compositeDisposable.add(
            SocialCampaignShareCarosual.getBusInstance().toObservable()
                .subscribe { shareCampaignByCarousalEvent ->
                    shareCampaignSubscribe(
                        shareCampaignByCarousalEvent
                    )
                }
        )


        compositeDisposable.add(
            SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { favoriteEvent ->
                    if (favoriteEvent.id == siteId) {
                        // Only the first Latest entry changes; its index drives the single-item
                        // refresh, and return@subscribe ends handling of this event.
                        viewModel.contentList.forEachIndexed { index, dashboardContentResult ->
                            if (dashboardContentResult is Latest) {
                                dashboardContentResult.isFavorited = favoriteEvent.isMarkingFavorite
                                contentAdapter.notifyItemChanged(index)
                                return@subscribe
                            }
                        }
                    }

                }
        )


        // The isAdded checks in this and the next two handlers skip events that arrive while the
        // fragment is not attached.
        compositeDisposable.add(
            ContentReadUnreadEventBus.getBusInstance().toObservable()
                .subscribe { readUnreadEvent ->
                    if (isAdded) {
                        viewModel.updateItemMustRead(readUnreadEvent)
                    }
                }
        )

        compositeDisposable.add(
            ContentSeenEventBus.getBusInstance().toObservable()
                .subscribe { seenEventBus ->
                    if (isAdded) {
                        viewModel.updateItemSeen(seenEventBus)
                    }
                }
        )

        compositeDisposable.add(
            SocialCampaignShared.getBusInstance().toObservable()
                .subscribe { sharedEvent ->
                    if (isAdded) {
                        viewModel.campaignEvent(sharedEvent)
                    }
                }
        )


        compositeDisposable.add(
            SiteFollowUnfollowEventBus.getBusInstance().toObservable()
                .subscribe(
                    { siteFollowUnfollowEvent ->
                        if (siteFollowUnfollowEvent.id == siteId) {
                            // Only the first Latest entry is updated; return@subscribe ends handling of
                            // this event after it.
                            viewModel.contentList.forEach { dashboardContentResult ->
                                if (dashboardContentResult is Latest) {
                                    // follower is set to the inverse of isFollowed, and the count
                                    // moves the same way. Example: followerCount 10 with
                                    // isFollowed true gives follower false and count 9; with
                                    // isFollowed false it gives follower true and count 11.
                                    dashboardContentResult.follower =
                                        !siteFollowUnfollowEvent.isFollowed
                                    if (siteFollowUnfollowEvent.isFollowed) {
                                        dashboardContentResult.followerCount =
                                            dashboardContentResult.followerCount - 1
                                    } else {
                                        dashboardContentResult.followerCount =
                                            dashboardContentResult.followerCount + 1
                                    }
                                    contentAdapter.notifyDataSetChanged()
                                    return@subscribe
                                }
                            }


                        }
                    },
                    { throwable -> MyUtility.print(throwable.message) }
                )
        )



        compositeDisposable.add(
            SiteDetailMemberEventBus.getBusInstance().toObservable()
                .subscribe { siteDetailMemberEvent ->

                    if (siteDetailMemberEvent.id == siteId) {

                        // Type matching is case-sensitive. Unlike the favourite and follow
                        // handlers, these branches update every Latest entry, not just the first.
                        if (siteDetailMemberEvent.type.equals("leavesite", ignoreCase = false)) {
                            viewModel.contentList.forEach { dashboardContentResult ->
                                if (dashboardContentResult is Latest) {
                                    dashboardContentResult.isMember = false
                                    dashboardContentResult.follower = false
                                    dashboardContentResult.isAccessRequested = false
                                    // managerCount is lowered only when access is not exactly
                                    // "public".
                                    if (!dashboardContentResult.access.equals("public"))
                                        dashboardContentResult.managerCount =
                                            dashboardContentResult.managerCount - 1
                                }
                                // This sits inside the forEach, so the adapter is notified once
                                // per list item.
                                contentAdapter.notifyDataSetChanged()
                            }
                        } else if (siteDetailMemberEvent.type
                                .equals("requestmember", ignoreCase = false)
                        ) {
                            viewModel.contentList.forEach { dashboardContentResult ->
                                if (dashboardContentResult is Latest) {
                                    dashboardContentResult.isAccessRequested = true
                                }
                            }

                            // Here the adapter is notified once, after the loop.
                            contentAdapter.notifyDataSetChanged()
                        } else if (siteDetailMemberEvent.type
                                .equals("becomemember", ignoreCase = false)
                        ) {
                            viewModel.contentList.forEach { dashboardContentResult ->
                                if (dashboardContentResult is Latest) {
                                    dashboardContentResult.isMember = true
                                }

                                contentAdapter.notifyDataSetChanged()
                            }

                        }


                    }
                }
        )


    }


    private fun shareCampaignSubscribe(c: ShareCampaignByCarousalEvent) {

        // A share opens only when the fragment is attached, the share was clicked and the campaign
        // network passes MyUtility's check.
        if (isAdded && c.isSharedClicked && MyUtility.isValidCampaignNetwork(c.campaign)) {
            val intent = Intent(activity, ShareCampaignActivity::class.java)
            // The campaign is passed to ShareCampaignActivity as JSON under "sharedData". The
            // result comes back through onActivityResult.
            intent.putExtra("sharedData", Gson().toJson(c.campaign))
            startActivityForResult(intent, shareCampaign)
        }

    }

    override fun makeActivityNotificatiosAsRead(notificationId: String?, position: Int) {
        // not in used
    }

    override fun getContentTypeApi(hashMap: Map<String, String>) {
        // not in used
    }

    override fun setPullToRefresh(refresh: Boolean) {
        // Only sets the flag. The next loadMore call that is not a refresh uses it.
        viewModel.isPullToRefreshRequire = true

    }

    companion object {
        /**
         * Stores siteId under the "siteId" argument key that onViewCreated reads back.
         */
        fun newInstance(siteId: String): BaseFragment {
            val homeFragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("siteId", siteId)
            homeFragment.arguments = bundle
            return homeFragment
        }
    }
}
