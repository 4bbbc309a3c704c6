/*
 * Shows a paged content listing, either for one site or, when no valid siteId is given, a home
 * listing that can first show offline data. HomeViewModel owns the shared contentList, and
 * HomeAdapter renders that same list. onCreateView creates the binding and both view models, and
 * onViewCreated then wires subscriptions, the adapter, the first load and the LiveData observers,
 * so that order matters because the view model fields are lateinit. Scroll paging, pull-to-refresh
 * and refeshScreen all go through loadMore. Event bus handlers change SiteResultData items in
 * place and then notify the adapter.
 */
package com.oblalin.aurora.sfcore.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.ContentSeenEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignShareCarosual
import com.oblalin.aurora.sfcore.bus.eventbus.socialcampaign.SocialCampaignShared
import com.oblalin.aurora.sfcore.databinding.SfFragmentDashboardLatestBinding
import com.oblalin.aurora.sfcore.home.adapter.HomeAdapter
import com.oblalin.aurora.sfcore.home.viewmodel.HomeViewModel
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import io.reactivex.disposables.CompositeDisposable

class HomeFragment : BaseFragment(), NavigationOnClick {

    companion object {
        /**
         * Stores siteId under the "siteId" key. onViewCreated reads it back through arguments!!,
         * so a fragment created without these arguments throws there.
         */
        fun newInstance(siteId: String): BaseFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString("siteId", siteId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView. loadMore, the observers and the bus handlers all read it, so they must
     * not run before that point.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Created with the "siteMembershipRepository" factory key and handed to HomeAdapter as is.
     */
    private var siteFollowMemberViewmodel: SiteFollowMemberViewmodel? = null
    private lateinit var contentAdapter: HomeAdapter
    private lateinit var binding: SfFragmentDashboardLatestBinding
    var dialogUtil: DialogUtil? = null

    /**
     * Request code for ShareCampaignActivity. onActivityResult handles a result only when the
     * request code matches it.
     */
    private var shareCampaign = 2231

    /**
     * clear() rather than dispose() in onDestroyView keeps this container usable, so
     * registerEventBus can add new subscriptions when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Filled from the arguments in onViewCreated. Handlers compare event ids against it at event
     * time, so events for other sites are ignored.
     */
    private var siteId = ""
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun initScrollListener() {
        var view: View = requireView()
        var recylerview : CustomRecyclerView = view.findViewById<CustomRecyclerView>(R.id.recycler_view)
        // The homeLiveData observer calls this on each emission, so the previous listener is
        // removed first. Otherwise several listeners would each call loadMore on the same scroll.
        scrollListener?.let { recylerview.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When homeLoadMoreCount is -1, the listener detaches itself. The homeLiveData
                // observer also skips reinstalling it in that case, which stops paging.
                if (viewModel.homeLoadMoreCount == -1) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                // With any other layout manager the safe cast gives null, the comparison below is
                // false, and no page is requested.
                val lManager = recyclerView.layoutManager as? LinearLayoutManager
                // Pages only when the last index is fully visible and no load is running. For
                // example, with 20 items, position 19 fully on screen triggers loadMore(true).
                if (!viewModel.isLoading
                    && (lManager?.findLastCompletelyVisibleItemPosition() == viewModel.contentList.size - 1)
                ) {
                    loadMore(true)
                }
            }
        }
        recylerview.addOnScrollListener(scrollListener!!)
    }

    private fun loadMore(isLoadMore: Boolean = false, isRefresh: Boolean = false, isFirstLoad: Boolean = false) {
        // Returns when detached, because requireContext below would throw.
        if (context == null)
            return
        // A pending flag from setPullToRefresh turns the next non-refresh load into a
        // pullToRefresh fetch, and the isLoadMore and isFirstLoad arguments are dropped for that
        // call.
        if ((!isRefresh) && viewModel.isPullToRefreshRequire) {
            viewModel.fetchHomeListingValueFromRepository(
                siteId,
                requireContext(),
                pullToRefresh = true
            )
            // Cleared so that only one load is converted.
            viewModel.isPullToRefreshRequire = false
        } else viewModel.fetchHomeListingValueFromRepository(
            siteId,
            requireContext(),
            isLoadMore,
            isRefresh,
            isFirstLoad
        )
    }

    private fun registerEventBus() {

        // Opens ShareCampaignActivity only while added, for a share click on a campaign that
        // passes isValidCampaignNetwork. The campaign travels as Gson JSON under "sharedData", and
        // the result returns through onActivityResult.
        compositeDisposable.add(
            SocialCampaignShareCarosual.getBusInstance().toObservable().subscribe { socialCampaignShareCarousalEvent ->
                if (isAdded && socialCampaignShareCarousalEvent.isSharedClicked) {
                        if (MyUtility.isValidCampaignNetwork(socialCampaignShareCarousalEvent.campaign)) {
                            val intent = Intent(activity, ShareCampaignActivity::class.java)
                            intent.putExtra("sharedData", Gson().toJson(socialCampaignShareCarousalEvent.campaign))
                            startActivityForResult(intent, shareCampaign)
                        }
                }
            })

        compositeDisposable.add(
            SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { event ->
                    if (event.id != siteId)
                        return@subscribe
                    // Updates only the first SiteResultData in the list, then stops. The index
                    // lets just that row be redrawn.
                    for ((index, content) in viewModel.contentList.withIndex()) {
                        if (content is SiteResultData) {
                            content.setIsFavorited(event.isMarkingFavorite)
                            contentAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                })
        // Read/unread, seen and shared events are handed to the view model, and only while the
        // fragment is added.
        compositeDisposable.add(
            ContentReadUnreadEventBus.getBusInstance().toObservable()
                .subscribe { event -> if (isAdded) viewModel.updateItemMustRead(event) })
        compositeDisposable.add(
            ContentSeenEventBus.getBusInstance().toObservable()
                .subscribe { details ->
                    if (isAdded)
                        viewModel.updateItemSeen(details)
                })
        compositeDisposable.add(SocialCampaignShared.getBusInstance().toObservable().subscribe { details ->
            if (isAdded) viewModel.campaignEvent(details)
        })
        compositeDisposable.add(SiteFollowUnfollowEventBus.getBusInstance().toObservable()
            .subscribe { event ->
                if (event.id != siteId)
                    return@subscribe
                viewModel.contentList.forEach {

                    if (it is SiteResultData) {
                        // The follower flag is set to the inverse of event.isFollowed, and the
                        // count moves the same way. With a count of 10, isFollowed true gives a
                        // false flag and 9, while false gives a true flag and 11.
                        it.setFollower(!event.isFollowed)
                        if (event.isFollowed)
                            it.setFollowerCount(it.getFollowerCount() - 1)
                        else it.setFollowerCount(it.getFollowerCount() + 1)

                    }

                    contentAdapter.notifyDataSetChanged()
                }
            })
        compositeDisposable.add(SiteDetailMemberEventBus.getBusInstance().toObservable()
            .subscribe { event ->
                if (event.id != siteId)
                    return@subscribe
                // event.type is tested by substring in the order leavesite, requestmember,
                // becomemember, and the first match wins. A null type throws at the !! check.
                if (event.type!!.contains("leavesite"))
                    viewModel.contentList.forEach {

                        if (it is SiteResultData) {
                            // Leaving clears the member, follower and access-requested flags
                            // together.
                            it.setIsMember(false)
                            it.setFollower(false)
                            it.setIsAccessRequested(false)
                            // The member count changes only when access is not "public". For
                            // example, a private site with 5 members drops to 4 here and rises to
                            // 6 on becomemember.
                            if (!it.access.equals("public"))
                                it.setMembers(it.getMembers() - 1)
                        }

                        contentAdapter.notifyDataSetChanged()

                    }
                else if (event.type!!.contains("requestmember"))
                    viewModel.contentList.forEach {

                        if (it is SiteResultData) {
                            // A membership request only marks access as requested; counts stay
                            // unchanged.
                            it.setIsAccessRequested(true)
                        }

                        contentAdapter.notifyDataSetChanged()

                    }
                else if (event.type!!.contains("becomemember"))
                    viewModel.contentList.forEach {

                        if (it is SiteResultData) {
                            it.setIsMember(true)
                            if (!it.access.equals("public"))
                                it.setMembers(it.getMembers() + 1)
                        }

                        contentAdapter.notifyDataSetChanged()

                    }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the share request forwards the returned Intent to the view model.
        // Cancelled shares are ignored.
        if (requestCode == shareCampaign) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.activityResultCampaign(data)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sf_fragment_dashboard_latest,
                container,
                false
            )

        // Lets LiveData bound in the layout update the views while this fragment is alive.
        binding.lifecycleOwner = this;

        // Both view models are scoped to this fragment through BaseViewModelFactory, keyed by
        // repository name, so they outlive configuration changes of the view.
        siteFollowMemberViewmodel = ViewModelProviders.of(
            this,
            BaseViewModelFactory("siteMembershipRepository")
        ).get(SiteFollowMemberViewmodel::class.java)

        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("homeRepository")).get(
            HomeViewModel::class.java
        )
        // The layout binds directly to HomeViewModel.
        binding.dashboardLatest = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions end with the view, because their handlers touch contentAdapter and rows of
        // the view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as Home_BaseActivity).setCustomTitle(
                resources
                    .getString(R.string.screen_title_home)
            );
            updateToolBarDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are made before siteId is read. They compare siteId only when an event
        // arrives, so the order holds.
        registerEventBus()
        dialogUtil = DialogUtil()
        siteId = arguments!!.get("siteId") as String
        if (MyUtility.isValidString(siteId))
            // Logs a listing analytics event only when siteId is valid.
            FireBaseAnalytics.getInstance().listingEvent(if (MyUtility.isValidString(siteId)) "sitelisting" else "homelisting");
        context?.let {
            // The adapter gets the very list object the view model fills and the handlers change,
            // so a notify call is enough to show edits.
            contentAdapter = HomeAdapter(

                siteFollowMemberViewmodel,
                siteId,
                viewModel.contentList, it, this
            )
        }

        if (!MyUtility.isValidString(siteId)) {
            // The offline cache is used only without a valid siteId. Null values are skipped, and
            // showOffline needs a context.
            viewModel.offlinedataHome.observe(viewLifecycleOwner, Observer { data ->
                if (data != null)
                    context?.let {
                        viewModel.showOffline(data, it)
                    }
            })
            viewModel.getOffline()
        }

        var view: View = requireView()
        var recylerview : CustomRecyclerView = view.findViewById<CustomRecyclerView>(R.id.recycler_view)
        // The adapter is attached before the first fetch so that results have a view to land in.
        recylerview.adapter = contentAdapter

        loadMore(isFirstLoad = true)

        // Each emission reinstalls paging while more pages remain, redraws the list, and clears
        // the pull-to-refresh state.
        viewModel.homeLiveData.observe(viewLifecycleOwner, Observer {
            if (viewModel.homeLoadMoreCount > -1)
                initScrollListener()

            contentAdapter.notifyDataSetChanged()
            viewModel.isPullToRefresh.value = false
        })
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, Observer {
            // A true value hides the shimmer and a false value shows it.
            if (it) {
                var view: View = requireView()
                var shimmeringLayout : CustomShimmerFrameLayout = view.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                shimmeringLayout.hideShimmer()
            }
            else {
                var view: View = requireView()
                var shimmeringLayout : CustomShimmerFrameLayout = view.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                shimmeringLayout.showShimmer(true)
            }
        })

        viewModel.campaignShared.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Value 1 shows the dialog with true. Value 2 redraws row 0 and shows the dialog with
            // false. Value 3 only redraws row 0, and other values do nothing.
            when (it) {
                1 -> dialogUtil!!.sucessErrorDialog(
                    activity,
                    true,
                    R.string.social_camapign_shared_message
                )
                2 -> {
                    contentAdapter.notifyItemChanged(0)
                    dialogUtil!!.sucessErrorDialog(
                        activity,
                        false,
                        R.string.social_camapign_shared_message
                    )
                }
                3 -> {
                    contentAdapter.notifyItemChanged(0)

                }
            }
        })


        var view1: View = requireView()
        var pullRefresh : PullRefreshLayout = view1.findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout)
        pullRefresh.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull while a load is running is ignored. The distance callback is a no-op.
                if (!viewModel.isLoading) {
                    loadMore(isRefresh = true)
                }

            }

            override fun onRefreshDistance(distance: Int, ratio: Float) {

            }

        })

    }

    /**
     * Does nothing for this screen.
     */
    override fun navigateToShareSocialCamapaign(campaignId: String) {

    }


    /**
     * Scrolls to the top, then refreshes. Unlike a pull, this skips the isLoading check.
     */
    override fun refeshScreen() {
        var view: View = requireView()
        view.findViewById<CustomRecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        loadMore(isRefresh = true)
    }

    /**
     * The argument is ignored, and the flag is always set, so the next non-refresh loadMore
     * becomes a pullToRefresh fetch.
     */
    override fun setPullToRefresh(pullToRefresh: Boolean) {
        viewModel.isPullToRefreshRequire = true
    }

    /**
     * Both callbacks are left empty here.
     */
    override fun makeActivityNotificatiosAsRead(id: String?, position: Int) {

    }

    override fun getContentTypeApi(hashMap: Map<String, String>) {

    }
}
