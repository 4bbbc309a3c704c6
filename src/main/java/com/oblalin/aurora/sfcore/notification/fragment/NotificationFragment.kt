/*
 * Shows a paged list of notifications from NotificationViewModel and handles taps on items by
 * marking them read, asking the view model for content details, and opening detail or share
 * screens. onViewCreated gives the adapter the view model's notificationList, starts the first
 * load, and observes LiveData to redraw the list, drive the refresh spinner and shimmer, save the
 * unread count and redirect. Every fetch goes through loadMore, which turns a regular load into a
 * pull-to-refresh fetch when setPullToRefresh has flagged one. An event bus subscription, cleared
 * in onDestroyView, refreshes the list while the fragment is visible.
 */
package com.oblalin.aurora.sfcore.notification.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NotificationEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.notification.adapter.NotificationAdapter
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.notification.model.NotificationBaseModel
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.setDivider
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import io.reactivex.disposables.CompositeDisposable

/**
 * Implements NavigationOnClick so the adapter can call back into this fragment for item clicks,
 * read marking, sharing and refresh.
 */
class NotificationFragment : BaseFragment(), NavigationOnClick {

    private lateinit var binding:SfFragmentCommonListingBinding
    private lateinit var viewModel:NotificationViewModel
    private lateinit var notificationAdapter: NotificationAdapter
    var dialogUtil: DialogUtil? = null
    /**
     * Request code that onActivityResult matches to recognise the result of the share screen.
     */
    private var shareCampaign = 2231
    /**
     * Holds the event bus subscription for the lifetime of the view; onViewCreated subscribes
     * again after the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Called from the list observer on every emission while more pages remain, so each call adds
     * another listener to the same RecyclerView.
     */
    private fun initScrollListener() {
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A count of -1 means no more pages, so the listener removes itself instead of
                // asking for more.
                when(viewModel.notificationLoadMoreCount){
                    -1 -> recyclerView.removeOnScrollListener(this)
                    else -> {
                        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        // Loads the next page only when no load is running and the last item is
                        // fully visible. With 20 items, position 19 fully on screen triggers a
                        // load. A layout manager that is not linear yields null, so nothing loads.
                        if(!viewModel.isLoading && linearLayoutManager!=null &&
                            linearLayoutManager.findLastCompletelyVisibleItemPosition() == viewModel.notificationList.size - 1){
                            loadMore(isLoadMore = true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Passes the flags through to the view model with the persisted locale. Nothing happens when
     * the fragment has no context.
     */
    private fun loadMore(isLoadMore: Boolean = false, isRefresh: Boolean = false, isInitialLoad: Boolean = false, forceReload: Boolean = false){
        context?.let {
            // In this branch isLoadMore and isInitialLoad are dropped and only forceReload is
            // forwarded, as isResume.
            if (!isRefresh && viewModel.isPullToRefreshRequire) {
                // A pending refresh request takes precedence over a regular load
                viewModel.fetchNotificationListingValueFromRepository(it, LocaleSharedPreferences(it).getPersistedLocale(),
                    isPullToRefresh = true,
                    isResume = forceReload)
                // Cleared so the next call takes the regular path.
                viewModel.isPullToRefreshRequire = false

            } else {
                viewModel.fetchNotificationListingValueFromRepository(it, LocaleSharedPreferences(it).getPersistedLocale(),
                    isLoadMore,
                    isRefresh,
                    isInitialLoad,
                    forceReload)
            }
        }
    }

    /**
     * Only a message equal to "updateNotifcationList", ignoring case, counts. A hidden fragment
     * ignores the event and does not catch up later.
     */
    private fun subscribeNetworkEventObserver() {
        compositeDisposable.add(NotificationEventBus.getBusInstance().toObservable().subscribe { notificationEvent ->
            if (notificationEvent.message != null && notificationEvent.message.equals("updateNotifcationList", true)) {
                if(isVisible)loadMore(isRefresh = true)
            }
        })
    }

    /**
     * Asks for content details only when hosted by a BaseActivity. The answer comes back through
     * contentType, whose observer calls redirectionPage.
     */
    override fun getContentTypeApi(hashMap: Map<String, String>) {
        if(activity is BaseActivity){
            viewModel.getNotificationClickApiCall(hashMap)
        }
    }

    /**
     * Sets the read flag on the local item before the server call, so the next rebind shows it as
     * read. position must be a valid index into notificationList. Items that are not
     * NotificationBaseModel skip the local flag, but the server call is still made.
     */
    override fun makeActivityNotificatiosAsRead(notificationId: String?, position: Int) {
        val notification = viewModel.notificationList[position]
        if (notification is NotificationBaseModel) {
            notification.isRead = true
        }
        viewModel.callNotifcationAsRead(notificationId)
    }

    /**
     * An invalid campaign id opens nothing.
     */
    override fun navigateToShareSocialCamapaign(campaignId: String) {
        if (MyUtility.isValidString(campaignId)) {
            val intent = Intent(activity, ShareCampaignActivity::class.java)
            intent.putExtra(ShareCampaignActivity.campaignId, campaignId)
            startActivityForResult(intent, shareCampaign)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (requestCode == shareCampaign && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // If any of the three shared flags is true, the dialog gets false as its second
                // argument. If none is true, it gets true.
                if (data.getBooleanExtra("shared_to_facebook", false) || data.getBooleanExtra("shared_to_twitter", false) || data.getBooleanExtra("shared_to_linkedin", false)) {
                    dialogUtil?.sucessErrorDialog(activity, false, R.string.social_camapign_shared_message)
                } else {
                    // show dialog for shared message
                    dialogUtil?.sucessErrorDialog(activity, true, R.string.social_camapign_shared_message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The view model is scoped to this fragment and built by a factory given the repository name.
     * It survives configuration changes, and the binding exposes it to the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("notificationRepository")).get(NotificationViewModel::class.java)
        binding.notificationViewModel = viewModel
        return binding.root
    }

    /**
     * The subscription is cleared before the view goes away, so bus events stop reaching a
     * destroyed view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * When the fragment is shown again, the toolbar is updated only inside a Home_BaseActivity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) if(activity is Home_BaseActivity) updateToolBarDetails()
    }

    /**
     * Applies a pending refresh with forceReload when idle. If a load is running, the flag stays
     * set and the next loadMore picks it up.
     */
    override fun onResume() {
        if(!viewModel.isLoading && viewModel.isPullToRefreshRequire){
            loadMore(isRefresh = true, forceReload = true)
            viewModel.isPullToRefreshRequire =false
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        subscribeNetworkEventObserver()
        FireBaseAnalytics.getInstance().notificationListingEvent("notificationlisting")
        dialogUtil = DialogUtil()
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).setItemAnimator(DefaultItemAnimator())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setDivider(R.drawable.recycler_view_divider)

        // The adapter receives the view model's notificationList and this fragment as its click
        // handler.
        context?.let{
            notificationAdapter = NotificationAdapter(viewModel.notificationList, it, this)
        }
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).adapter = notificationAdapter
        // The first load starts before the observers below are attached. LiveData delivers its
        // latest value on observe, so an early result is still shown.
        loadMore(isInitialLoad = true)

        // On each emission, the scroll listener is re-added while pages remain, the list is
        // redrawn, and the refresh spinner is stopped.
        viewModel.notificationLiveData.observe(viewLifecycleOwner, Observer {
            if(viewModel.notificationLoadMoreCount > -1) initScrollListener()
            notificationAdapter.notifyDataSetChanged()
            viewModel.isPullToRefresh.value = false
        })

        viewModel.isPullToRefresh.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setRefreshing(it)
        })

        // true hides the shimmer and false shows it.
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).hideShimmer()
            } else {
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).showShimmer(true)
            }
        })

        // Persists the unread count reported by the view model.
        viewModel.updateNotificationCount.observe(viewLifecycleOwner, Observer {
            SharedPreferencesManager.saveNotificationCount(it)
        })

        // first is the item type and second is the data map used to build the intent.
        viewModel.contentType.observe(viewLifecycleOwner, Observer {
            redirectionPage(it.first,it.second)
        })

        // A swipe during a running load does nothing. The spinner is stopped later by the
        // notification observer.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if(!viewModel.isLoading){
                    loadMore(isRefresh = true)
                }
            }
            override fun onRefreshDistance(distance: Int, fraction: Float) { }
        })
    }

    /**
     * Unknown or null types open nothing. showApprovreject is true only for the exact string
     * "true", and a missing key gives false. Blog posts omit that extra, and albums add an empty
     * mediaId.
     */
    private fun redirectionPage(itemType: String?, data: Map<String, String>) {
        when (itemType) {
            "Event" ->
                startActivity(Intent(activity, DetailActivity_All::class.java)
                    .putExtra("contentType", "EventDetail")
                    .putExtra("showApprovreject", data["showApprovreject"].equals("true"))
                    .putExtra("title", data["ItemText"])
                    .putExtra("contentId", data["contentId"])
                    .putExtra("screenName", "inapp_notification")
                )
            "Page" -> {
                startActivity(Intent(activity, DetailActivity_All::class.java)
                    .putExtra("contentType", "PageDetail")
                    .putExtra("showApprovreject", data["showApprovreject"].equals("true"))
                    .putExtra("title", data["ItemText"])
                    .putExtra("contentId", data["contentId"])
                    .putExtra("screenName", "inapp_notification")
                )
            }
            "Album" -> startActivity(Intent(activity, DetailActivity_All::class.java)
                .putExtra("contentType", "AlbumDetail")
                .putExtra("showApprovreject", data["showApprovreject"].equals("true"))
                .putExtra("title", data["ItemText"])
                .putExtra("mediaId", "")
                .putExtra("contentId", data["contentId"])
                .putExtra("screenName", "inapp_notification")
            )
            "BlogPost", "blog_post" -> startActivity(Intent(activity, DetailActivity_All::class.java)
                .putExtra("contentType", "BlogDetail")
                .putExtra("title", data["ItemText"])
                .putExtra("contentId", data["contentId"])
                .putExtra("screenName", "inapp_notification")
            )
        }
    }

    /**
     * Scrolls to the top, then refreshes.
     */
    override fun refeshScreen() {
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        loadMore(isRefresh = true)
    }

    /**
     * The argument is ignored and the flag is always set. onResume or the next loadMore consumes
     * it.
     */
    override fun setPullToRefresh(pullToRefresh: Boolean) {
        viewModel.isPullToRefreshRequire = true
    }
}
